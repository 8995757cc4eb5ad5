// Stand-in for firebase-messaging's Metadata (package-private in the served AAR): tells whether
// Google Play services, which carries the topic operations, is installed.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

public class Metadata {
    private final Context context;

    public Metadata(Context context) {
        this.context = context;
    }

    public boolean isGmscorePresent() {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
