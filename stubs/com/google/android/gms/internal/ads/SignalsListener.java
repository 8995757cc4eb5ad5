/* Stand-in for a shrunk Google ads-SDK internal: the signals listener of a JS engine load, or of a web view (its owner). */
package com.google.android.gms.internal.ads;

public class SignalsListener {
    public final Object owner;

    public SignalsListener(Object owner) {
        this.owner = owner;
    }
}
