/* Stand-in for a shrunk Google ads-SDK internal: an item holding a pending value (nUR) until it is cleared. */
package com.google.android.gms.internal.ads;

public class ab_2 {
    public Object nUR;
}
