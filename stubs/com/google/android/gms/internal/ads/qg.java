/*
 * Stand-in for a shrunk Google ads-SDK internal: a pair of slots shared by its users (a child
 * source's owner and key; a request's params and extras).
 */
package com.google.android.gms.internal.ads;

public class qg {
    public Object NuE;
    public Object nUR;

    public qg(Object first, Object second) {
        this.NuE = first;
        this.nUR = second;
    }
}
