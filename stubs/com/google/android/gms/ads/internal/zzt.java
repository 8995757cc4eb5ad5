/* Stand-in for a shrunk Google ads-SDK internal: the SDK's runtime, answering its clock. */
package com.google.android.gms.ads.internal;

import android.os.SystemClock;

public final class zzt {
    private static final Clock clock = new Clock();

    public static Clock zzj() {
        return clock;
    }

    /** The SDK's clock: wall time (Aux) and time since boot (aUx), in milliseconds. */
    public static final class Clock {
        public long Aux() {
            return System.currentTimeMillis();
        }

        public long aUx() {
            return SystemClock.elapsedRealtime();
        }
    }
}
