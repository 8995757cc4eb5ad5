/*
 * Stand-in for a shrunk Google ads-SDK internal: a pair of slots shared by its users (a child
 * source's owner and key; a request's params and extras).
 */
package com.google.android.gms.internal.ads;

public class SlotPair {
    public Object first;
    public Object second;

    public SlotPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
