/*
 * Stand-in for a shrunk Google ads-SDK internal: the SDK's stored settings; zzC tells whether
 * the app has asked the SDK to hold back its own reports (signals, session ids).
 */
package com.google.android.gms.ads.internal.util;

public class zzg {
    private volatile boolean reportsHeldBack;

    public void setReportsHeldBack(boolean heldBack) {
        reportsHeldBack = heldBack;
    }

    public boolean zzC() {
        return reportsHeldBack;
    }
}
