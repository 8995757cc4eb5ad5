/* Stand-in for a shrunk Google ads-SDK internal: a listener set with two update channels (AUZ, auX). */
package com.google.android.gms.internal.ads;

public class yi {
    public final mi.Updates AUZ = new mi.Updates();
    public final mi.Updates auX = new mi.Updates();
}
