// Stand-in for firebase-messaging's Metadata (AUZ_2 is its shrunk name): tells whether Google Play
// services, which carries the topic operations, is installed.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public class AUZ_2 {
    private final Context context;

    public AUZ_2(Context context) {
        this.context = context;
    }

    public boolean AUZ() {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
