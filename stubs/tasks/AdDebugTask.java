/* Stand-in for an ads SDK internal (not in the tree): the ad inspector task; the same as app.ads2.AdInspectorTask. */
package tasks;

import com.google.android.gms.ads.internal.util.zzav;

import app.ads2.AdInspectorTask;

public class AdDebugTask extends AdInspectorTask {
    public AdDebugTask(zzav request, int mode) {
        super(request, mode);
    }
}
