/* Stand-in for a shrunk Google ads-SDK internal: the signals listener of a JS engine load, or of a web view (nuF). */
package com.google.android.gms.internal.ads;

public class se {
    public final Object nuF;

    public se(Object owner) {
        this.nuF = owner;
    }
}
