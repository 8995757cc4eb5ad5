/*
 * On each result it ignores source and timeline and passes the fixed code 22 to the dispatcher of
 * the owner's target, casting both along the way.
 */
package app.ads;

public final class ReportCallback implements ReportListener {
    public final ReportOwner owner;

    @Override
    public final void onResult(com.google.android.gms.internal.ads.MediaSource source, Timeline timeline) {
        ((EventDispatcher) ((com.google.android.gms.internal.ads.PlayerInternal) owner.target).dispatcher).dispatch(22);
    }

    public ReportCallback(ReportOwner owner) {
        this.owner = owner;
    }
}
