/*
 * Holds a list, a boolean and a tag so that running this Runnable later passes them to the owner's
 * callback.
 */
package app.dialog;

import java.util.List;

public class DeferredCallback implements Runnable {
    public final AdManager owner;
    public final List items;
    public final boolean flag;
    public final String tag;

    public DeferredCallback(AdManager owner, List items, boolean flag, String tag) {
        this.owner = owner;
        this.items = items;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public void run() {
        // The callback is read from owner when run executes, so whatever callback is set at that
        // moment receives the result.
        owner.callback.onResult(items, flag, tag);
    }
}
