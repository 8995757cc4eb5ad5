/* Stand-in for a shrunk Google ads-SDK internal: a video player's callback; only named as a type, VideoPlayerListener implements it. */
package com.google.android.gms.internal.ads;

public interface VideoPlayerCallback {
}
