/* Stand-in for a shrunk Google ads-SDK internal: the signal generator, holding its queue of pending signal tracks. */
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.PendingQueue;

public class zzv {
    public final PendingQueue queue = new PendingQueue();
}
