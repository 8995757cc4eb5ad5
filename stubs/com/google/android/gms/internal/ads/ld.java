/* Stand-in for a shrunk Google ads-SDK internal: a video player's callback: ready (auX), and an event with its params (aUx). */
package com.google.android.gms.internal.ads;

public interface ld extends kd {
    void auX();

    void aUx(String event, String key1, String value1, String key2, String value2);
}
