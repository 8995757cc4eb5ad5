/* Stand-in for a media-player internal (not in the tree): sends numbered messages to the player's handler. */
package app.ads;

import android.os.Handler;

public class EventDispatcher {
    private final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(int what) {
        handler.sendEmptyMessage(what);
    }
}
