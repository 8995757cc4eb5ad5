/* Stand-in for a shrunk Google ads-SDK internal: a video player's callback: ready (onReady), and an event with its params (onEvent). */
package com.google.android.gms.internal.ads;

public interface VideoPlayerListener extends VideoPlayerCallback {
    void onReady();

    void onEvent(String event, String key1, String value1, String key2, String value2);
}
