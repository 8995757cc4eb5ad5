/* Stand-in for a shrunk Google ads-SDK internal: an int constant that callers read and drop. */
package com.google.android.gms.internal.ads;

public final class zw {
    public static final int NUT = 0;
}
