/*
 * Stand-in for a media-player internal (not in the tree): the base of media sources. It keeps the
 * callers that prepared it and those enabled, its event listeners and its last timeline, and calls
 * startAll when the first caller is enabled, releaseAll when the last one is disabled and stopAll
 * when the last one releases it.
 */
package app.ads;

import android.os.Handler;

import com.google.android.gms.internal.ads.MediaSource;
import com.google.android.gms.internal.ads.SlotPair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public abstract class MediaSourceBase implements MediaSource {
    public final ArrayList<SourceCaller> callers = new ArrayList<>();
    public final HashSet<SourceCaller> enabledCallers = new HashSet<>();
    public final LinkedHashMap<SlotPair, Handler> listeners = new LinkedHashMap<>();
    public final LinkedHashMap<SlotPair, Handler> drmListeners = new LinkedHashMap<>();
    public MediaTimeline timeline;

    public abstract void releaseAll();

    public abstract void startAll();

    public abstract void stopAll();

    @Override
    public void prepareSource(SourceCaller caller, TransferMonitor monitor) {
        callers.add(caller);
        enable(caller);
        if (timeline != null) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public void enable(SourceCaller caller) {
        boolean wasDisabled = enabledCallers.isEmpty();
        enabledCallers.add(caller);
        if (wasDisabled) {
            startAll();
        }
    }

    @Override
    public void disable(SourceCaller caller) {
        if (enabledCallers.remove(caller) && enabledCallers.isEmpty()) {
            releaseAll();
        }
    }

    @Override
    public void releaseSource(SourceCaller caller) {
        callers.remove(caller);
        if (callers.isEmpty()) {
            timeline = null;
            enabledCallers.clear();
            stopAll();
        } else {
            disable(caller);
        }
    }

    @Override
    public void addEventListener(Handler handler, SlotPair listener) {
        listeners.put(listener, handler);
    }

    @Override
    public void addDrmEventListener(Handler handler, SlotPair listener) {
        drmListeners.put(listener, handler);
    }

    @Override
    public void removeEventListener(SlotPair listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeDrmEventListener(SlotPair listener) {
        drmListeners.remove(listener);
    }

    /** Keeps the new timeline and hands it to every caller. */
    public void refreshTimeline(MediaTimeline newTimeline) {
        timeline = newTimeline;
        for (SourceCaller caller : new ArrayList<>(callers)) {
            caller.onSourceInfoRefreshed(this, newTimeline);
        }
    }
}
