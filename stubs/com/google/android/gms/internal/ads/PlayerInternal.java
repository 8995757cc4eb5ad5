/*
 * Stand-in for a shrunk Google ads-SDK internal: the media player's internal loop, holding its
 * message dispatcher; deliverMessage delivers a player message to its target and marks it delivered.
 */
package com.google.android.gms.internal.ads;

public class PlayerInternal {
    public final Object dispatcher;

    public PlayerInternal(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static void deliverMessage(PlayerMessage message) throws app.ads.PlaybackException {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            synchronized (message) {
                message.delivered = true;
                message.notifyAll();
            }
        }
    }
}
