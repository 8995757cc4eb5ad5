/* Stand-in for a shrunk Google ads-SDK internal: a listener set whose updates (AUZ) are kept in order. */
package com.google.android.gms.internal.ads;

public class zi {
    public final mi.Updates AUZ = new mi.Updates();
}
