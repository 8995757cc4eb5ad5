/* Stand-in for an ads SDK internal (not in the tree): the ad inspector task; the same as app.ads2.AdManager. */
package tasks;

import com.google.android.gms.ads.internal.util.zzav;

import app.ads2.AdManager;

public class AdDebugTask extends AdManager {
    public AdDebugTask(zzav request, int mode) {
        super(request, mode);
    }
}
