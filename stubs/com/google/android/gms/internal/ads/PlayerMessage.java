/* Stand-in for a shrunk Google ads-SDK internal: a message to the player's target (its type and payload), marked when delivered. */
package com.google.android.gms.internal.ads;

import app.ads.PlaybackException;

public class PlayerMessage {
    /** Where a player message is handled. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean delivered;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
