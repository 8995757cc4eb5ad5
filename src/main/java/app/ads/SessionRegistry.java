/*
 * Keeps a keyed set of child media sources, each with its own source caller and event listener,
 * and drives them together. register must run after handler is set: it attaches listeners on that
 * handler, prepares the child with scheduler, and disables it at once when no caller is enabled.
 * startAll and releaseAll enable or disable every child; stopAll releases them, detaches their
 * listeners and empties the map. Timeline updates from a child reach the abstract onUpdate
 * together with that child's key.
 */
package app.ads;

import android.os.Handler;

import java.util.HashMap;

public abstract class SessionRegistry<T> extends MediaSourceBase {

    /**
     * One entry per key; register rejects a key already present until stopAll clears the map.
     */
    public final HashMap<T, ChildSourceEntry<T>> entries = new HashMap<>();

    public TransferMonitor scheduler;

    public Handler handler;

    @Override
    public final void releaseAll() {
        for (ChildSourceEntry<T> entry : entries.values()) {
            entry.source.disable(entry.caller);
        }
    }

    public final void register(T key, com.google.android.gms.internal.ads.MediaSource source) {
        com.google.android.gms.internal.ads.Assertions.checkArgument(!entries.containsKey(key));
        SourceCaller listener =
                (com.google.android.gms.internal.ads.MediaSource sourceRef,
                        MediaTimeline newTimeline) -> onUpdate(key, sourceRef, newTimeline);
        com.google.android.gms.internal.ads.SlotPair eventListener = new com.google.android.gms.internal.ads.SlotPair(this, key);
        entries.put(key, new ChildSourceEntry<>(source, listener, eventListener));
        Handler nnHandler = this.handler;
        // Throws NullPointerException if handler was never set, and by then the entry is already
        // in the map.
        java.util.Objects.requireNonNull(nnHandler);
        source.addEventListener(nnHandler, eventListener);
        Handler nnHandler2 = this.handler;
        java.util.Objects.requireNonNull(nnHandler2);
        source.addDrmEventListener(nnHandler2, eventListener);
        source.prepareSource(listener, scheduler);
        // A source added while no caller is enabled starts out disabled.
        if (!!enabledCallers.isEmpty()) {
            source.disable(listener);
        }
    }

    @Override
    public final void startAll() {
        for (ChildSourceEntry<T> entry : entries.values()) {
            entry.source.enable(entry.caller);
        }
    }

    @Override
    public void stopAll() {
        for (ChildSourceEntry<T> entry : entries.values()) {
            entry.source.releaseSource(entry.caller);
            entry.source.removeEventListener(entry.eventListener);
            entry.source.removeDrmEventListener(entry.eventListener);
        }
        entries.clear();
    }

    public abstract void onUpdate(T key, com.google.android.gms.internal.ads.MediaSource source, MediaTimeline newTimeline);

    public abstract PeriodId adjustUpdate(T key, PeriodId update);
}
