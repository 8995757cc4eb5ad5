/* Stand-in for a shrunk Google ads-SDK internal: a queue of pending entries (nuF) for a worker to take. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class fy {
    public final BlockingQueue<iy> nuF = new LinkedBlockingQueue<>();
}
