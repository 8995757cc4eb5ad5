/* Stand-in for a shrunk Google ads-SDK internal: a constant of the data source; read and dropped. */
package com.google.android.gms.internal.ads;


public class zd {
    public static final int coM8 = 0;
}
