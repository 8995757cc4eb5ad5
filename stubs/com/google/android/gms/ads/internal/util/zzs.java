/*
 * Stand-in for a shrunk Google ads-SDK internal: the SDK's device utilities. AUF tells whether a
 * network is up; auX_2 holds the web view's user agent once fetched (under AUZ); zza is the
 * main-thread handler.
 */
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class zzs {
    public static boolean AUF;
    public static final Handler zza = new Handler(Looper.getMainLooper());

    public final Object AUZ = new Object();
    public String auX_2;

    /** The system's default user agent, used when no web view can give one. */
    public static String aUM() {
        return System.getProperty("http.agent");
    }
}
