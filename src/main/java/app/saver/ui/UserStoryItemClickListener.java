/*
 * Passes a tap on a user-story row to the adapter's listener, together with the row position and
 * the item found at that position.
 */
package app.saver.ui;

import android.view.View;

public class UserStoryItemClickListener implements View.OnClickListener {
    public final UserStoryAdapter adapter;
    public final int position;

    public UserStoryItemClickListener(UserStoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        System.out.println("response1122ff334455:   workingggg");
        // The position is fixed when the listener is built, but the item is read at click time, so
        // a list changed since then can give a different item or throw IndexOutOfBoundsException.
        adapter.listener.onclickUserStoryListeItem(position, adapter.items.get(position));
    }
}
