/* Stand-in for a shrunk Google ads-SDK internal: the settings of an ad task (markLoadedOnPause: mark a paused ad loaded). */
package com.google.android.gms.internal.ads;

public class AdTaskSettings {
    public final boolean markLoadedOnPause;
    /** The request id reported with the task's events. */
    public final Object requestId;

    public AdTaskSettings(boolean markLoadedOnPause) {
        this(markLoadedOnPause, null);
    }

    public AdTaskSettings(boolean markLoadedOnPause, Object requestId) {
        this.markLoadedOnPause = markLoadedOnPause;
        this.requestId = requestId;
    }
}
