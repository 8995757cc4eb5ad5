/* Stand-in for a shrunk Google ads-SDK internal: a queue of pending entries for a worker to take. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WorkQueue {
    public final BlockingQueue<WorkEntry> entries = new LinkedBlockingQueue<>();
}
