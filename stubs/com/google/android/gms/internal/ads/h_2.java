/* Stand-in for a shrunk Google ads-SDK internal: a media loadable, with its owner. */
package com.google.android.gms.internal.ads;

import app.ads.Owner;

public class h_2 {
    public final Owner NUT;

    public h_2(Owner owner) {
        this.NUT = owner;
    }
}
