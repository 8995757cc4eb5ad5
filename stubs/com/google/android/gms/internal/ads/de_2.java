/* Stand-in for a shrunk Google ads-SDK internal: an ad web view that has a web view client (pRn). */
package com.google.android.gms.internal.ads;

public abstract class de_2 implements ae {
    public be pRn;
}
