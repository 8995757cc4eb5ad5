/* Stand-in for a shrunk Google ads-SDK internal: the SDK's device utilities; AUF tells whether a network is up. */
package com.google.android.gms.ads.internal.util;

public class zzs {
    public static boolean AUF;
}
