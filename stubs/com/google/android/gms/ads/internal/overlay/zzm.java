/* Stand-in for a shrunk Google ads-SDK internal: launches the ad overlay activity for an overlay parcel. */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class zzm {
    public static void zza(Context context, AdOverlayInfoParcel parcel, boolean newTask) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.AdOverlayInfo", parcel.info);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
