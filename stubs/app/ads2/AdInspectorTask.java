/* Stand-in for an ads SDK internal (not in the tree): opens the ad inspector for a request, in the given mode; logs it. */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zzav;

public class AdInspectorTask implements Runnable {
    public final zzav request;
    public final int mode;

    public AdInspectorTask(zzav request, int mode) {
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void run() {
        Log.i("Ads", "Opening the ad inspector for " + request.adUnitId + " in mode " + mode);
    }
}
