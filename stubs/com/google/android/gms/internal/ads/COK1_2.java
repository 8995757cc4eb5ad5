/*
 * Stand-in for a shrunk Google ads-SDK internal: the media player's internal loop, holding its
 * message dispatcher; PRN delivers a player message to its target and marks it delivered.
 */
package com.google.android.gms.internal.ads;

public class COK1_2 {
    public final Object nUH;

    public COK1_2(Object dispatcher) {
        this.nUH = dispatcher;
    }

    public static void PRN(COMJ_2 message) throws app.ads.PlaybackException {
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
