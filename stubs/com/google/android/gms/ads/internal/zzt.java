/* Stand-in for a shrunk Google ads-SDK internal: the SDK's runtime, answering its clock, device utilities and report state. */
package com.google.android.gms.ads.internal;

import android.os.SystemClock;

public final class zzt {
    private static final Clock clock = new Clock();
    private static final com.google.android.gms.ads.internal.util.zzs utils = new com.google.android.gms.ads.internal.util.zzs();
    private static volatile com.google.android.gms.internal.ads.SdkState state;

    private static final Inspector inspector = new Inspector();

    public static Inspector zzm() {
        return inspector;
    }

    /**
     * The ad inspector: zze tells whether it is enabled for an ad unit (enabled ones are kept),
     * zzf tells the developer it is not.
     */
    public static final class Inspector {
        private final java.util.Set<String> enabledAdUnits = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

        public void enable(String adUnitId) {
            enabledAdUnits.add(adUnitId);
        }

        public boolean zze(android.content.Context context, String adUnitId, String requestId) {
            return enabledAdUnits.contains(adUnitId);
        }

        public void zzf(android.content.Context context, String adUnitId, String requestId) {
            android.util.Log.i("Ads", "Ad inspector is not enabled for ad unit " + adUnitId);
        }
    }

    public static com.google.android.gms.ads.internal.util.zzs zzb() {
        return utils;
    }

    /** The state error reports are made with; set when the SDK starts. */
    public static com.google.android.gms.internal.ads.SdkState zzg() {
        return state;
    }

    private static final Contexts contexts = new Contexts();

    public static Contexts zzf() {
        return contexts;
    }

    /** Answers the context the SDK started with, null before. */
    public static final class Contexts {
        public android.content.Context getContext() {
            com.google.android.gms.internal.ads.SdkState current = state;
            return current == null ? null : current.context;
        }
    }

    public static void start(com.google.android.gms.internal.ads.SdkState sdkState) {
        state = sdkState;
    }

    public static Clock zzj() {
        return clock;
    }

    /** The SDK's clock: wall time and time since boot, in milliseconds. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }
}
