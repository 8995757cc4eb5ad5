/*
 * Removes the row at a fixed position: its file from disk and its entry from the adapter's list.
 */
package app.saver.ui;

import android.view.View;

import java.io.File;

/**
 * Deletes a saved status from storage and from the list.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public DeleteClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The entry is removed from the list even if delete() returns false, such as when the file
        // is already gone.
        new File(adapter.items.get(position).getUri().getPath()).delete();
        adapter.items.remove(position);
        // Every row is bound again, so each delete button holds its new position.
        adapter.notifyDataSetChanged();
    }
}
