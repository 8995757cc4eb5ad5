/* Stand-in for a shrunk Google ads-SDK internal: the settings of an ad task (PRN: mark a paused ad loaded). */
package com.google.android.gms.internal.ads;

public class dj {
    public final boolean PRN;

    public dj(boolean PRN) {
        this.PRN = PRN;
    }
}
