/* Stand-in for a media-player internal (not in the tree): a child source with its caller and event listener. */
package app.ads;

public class ChildSourceEntry<T> {
    public final com.google.android.gms.internal.ads.MediaSource source;
    public final SourceCaller caller;
    public final com.google.android.gms.internal.ads.SlotPair eventListener;

    public ChildSourceEntry(com.google.android.gms.internal.ads.MediaSource source, SourceCaller caller,
                            com.google.android.gms.internal.ads.SlotPair eventListener) {
        this.source = source;
        this.caller = caller;
        this.eventListener = eventListener;
    }
}
