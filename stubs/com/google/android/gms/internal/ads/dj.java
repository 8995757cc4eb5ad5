/* Stand-in for a shrunk Google ads-SDK internal: the settings of an ad task (PRN: mark a paused ad loaded). */
package com.google.android.gms.internal.ads;

public class dj {
    public final boolean PRN;
    /** The request id reported with the task's events. */
    public final Object AUZ;

    public dj(boolean PRN) {
        this(PRN, null);
    }

    public dj(boolean PRN, Object AUZ) {
        this.PRN = PRN;
        this.AUZ = AUZ;
    }
}
