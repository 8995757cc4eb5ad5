// Stand-in for firebase-messaging's TopicsSubscriber (package-private in the served AAR): it sends
// the pending topic operations in order, keeps the sync-scheduled flag and schedules the next sync
// pass with backoff on its executor.
package com.google.firebase.messaging;

import android.content.Context;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import welrovio.TopicsSyncTask;

/**
 * Pending operations sit in an in-memory queue in this stub, whereas firebase-messaging keeps them
 * in its topics store in shared preferences, so here they are lost when the process ends.
 */
public class TopicsSubscriber {
    /** Runs the sync passes. */
    public final ScheduledExecutorService syncExecutor;
    /** Topic operations to send; each answers false when it has to be tried again later. */
    public final Queue<Callable<Boolean>> pending = new ConcurrentLinkedQueue<>();
    public boolean syncScheduledOrRunning;
    private final Context context;
    private final Metadata metadata;

    public TopicsSubscriber(Context context, Metadata metadata, ScheduledExecutorService executor) {
        this.context = context;
        this.metadata = metadata;
        this.syncExecutor = executor;
    }

    public synchronized void setSyncScheduledOrRunning(boolean scheduledOrRunning) {
        syncScheduledOrRunning = scheduledOrRunning;
    }

    /** Sends the pending operations; false when one is left for a later pass. */
    public boolean syncTopics() throws IOException {
        for (Callable<Boolean> operation; (operation = pending.peek()) != null; pending.remove()) {
            try {
                if (!operation.call()) {
                    return false;
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return true;
    }

    /** Schedules a sync pass in delaySeconds; a failing one waits twice as long, 30 s to 8 h. */
    public void syncWithDelaySeconds(long delaySeconds) {
        long next = Math.min(Math.max(30, delaySeconds * 2), TimeUnit.HOURS.toSeconds(8));
        syncExecutor.schedule(new TopicsSyncTask(this, context, metadata, next), delaySeconds, TimeUnit.SECONDS);
        setSyncScheduledOrRunning(true);
    }
}
