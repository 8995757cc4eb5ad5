/* Stand-in for an ads SDK internal (not in the tree): a video player using the platform's MediaPlayer: its listener, bit rate, ready callback, and the metadata keys. */
package app.ads;

public class Player {
    public static final java.util.Map<Integer, String> metadataKeys = new java.util.HashMap<>();

    public Listener listener;
    public Integer bitRate;
    public com.google.android.gms.internal.ads.VideoPlayerCallback callback;
}
