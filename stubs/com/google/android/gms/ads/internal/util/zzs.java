/*
 * Stand-in for a shrunk Google ads-SDK internal: the SDK's device utilities. networkAvailable
 * tells whether a network is up; userAgent holds the web view's user agent once fetched (under
 * userAgentLock); zza is the main-thread handler.
 */
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class zzs {
    public static boolean networkAvailable;
    public static final Handler zza = new Handler(Looper.getMainLooper());

    public final Object userAgentLock = new Object();
    public String userAgent;

    /** The system's default user agent, used when no web view can give one. */
    public static String defaultUserAgent() {
        return System.getProperty("http.agent");
    }
}
