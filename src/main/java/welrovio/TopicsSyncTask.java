/*
 * Runs one topic sync for a TopicsSubscriber while holding a partial wake lock that has a timeout.
 * It skips the sync when Play services are absent and waits for a connectivity broadcast when the
 * network is down. Otherwise it calls syncTopics, and when that returns false it asks the
 * subscriber to retry after retryDelay seconds. The wake-lock and network-state permission checks
 * are cached in static fields shared by all instances and guarded by permissionLock.
 * ConnectivityReceiver reschedules this same task on the subscriber's syncExecutor once a
 * connection appears.
 */
package welrovio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.google.firebase.messaging.Metadata;
import com.google.firebase.messaging.TopicsSubscriber;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TopicsSyncTask implements Runnable {
    public final PowerManager.WakeLock wakeLock;
    /**
     * In seconds, and passed unchanged to syncWithDelaySeconds when syncTopics does not report
     * success.
     */
    public final long retryDelay;
    public final Context context;
    public final Metadata metadata;
    public final TopicsSubscriber topicManager;

    public static final Object permissionLock = new Object();
    // Cached permission results, guarded by permissionLock
    public static Boolean wakeLockPermission;
    public static Boolean networkStatePermission;


    public TopicsSyncTask(TopicsSubscriber topicManager, Context context, Metadata metadata, long retryDelaySeconds) {
        this.topicManager = topicManager;
        this.context = context;
        this.retryDelay = retryDelaySeconds;
        this.metadata = metadata;
        // The lock is created here but acquired only in run, and only when the wake-lock
        // permission is held.
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.messaging");
    }
    
    /**
     * The first call checks and stores the result, so later calls in the same process return the
     * stored value without asking the system again.
     */
    public static boolean hasWakeLockPermission(Context context) {
        synchronized (permissionLock) {
            wakeLockPermission = checkPermission(context, Manifest.permission.WAKE_LOCK, wakeLockPermission);
            return wakeLockPermission;
        }
    }

    public static boolean hasNetworkStatePermission(Context context) {
        synchronized (permissionLock) {
            networkStatePermission = checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE, networkStatePermission);
            return networkStatePermission;
        }
    }

    /**
     * A non-null cached value skips the check. A missing permission is logged only when DEBUG
     * logging is enabled for the tag, and the builder's capacity is the permission's length plus
     * 142 for the fixed text.
     */
    public static boolean checkPermission(Context context, String permission, Boolean cached) {
        if (cached != null) {
            return cached.booleanValue();
        }
        boolean permissionEnabled = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!permissionEnabled && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder(permission.length() + 142);
            sb.append("Missing Permission: ");
            sb.append(permission);
            sb.append(". This permission should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            Log.d("FirebaseMessaging", sb.toString());
        }
        return permissionEnabled;
    }

    /**
     * True when the FirebaseMessaging tag is loggable at DEBUG; both clauses test that same
     * condition.
     */
    public static boolean isDebugLoggable() {
        return Log.isLoggable("FirebaseMessaging", Log.DEBUG) || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG));
    }

    /**
     * A null ConnectivityManager or a missing active network counts as disconnected.
     */
    public final synchronized boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    @SuppressLint({"Wakelock"})
    public void run() {
        if (hasWakeLockPermission(this.context)) {
            // Because the acquire is timed, the lock can expire before it is released, which is
            // why both release sites catch RuntimeException.
            this.wakeLock.acquire(SyncConstants.WAKE_LOCK_TIMEOUT_MS);
        }
        try {
            try {
                // The call with true comes first on every path. The no-Play-services, syncTopics-true
                // and IOException paths call setSyncScheduledOrRunning(false). The receiver and
                // syncWithDelaySeconds paths do not.
                this.topicManager.setSyncScheduledOrRunning(true);
                // When the network-state permission is missing, connectivity is not checked and
                // the code goes straight on to syncTopics.
                if (!this.metadata.isGmscorePresent()) {
                    // Without Play services the sync is dropped and the flag cleared. The next
                    // condition reduces to "permission held and network down": a device with the
                    // permission but no active network registers a receiver, while one lacking the
                    // permission goes on to syncTopics.
                    this.topicManager.setSyncScheduledOrRunning(false);
                } else if (!(!hasNetworkStatePermission(this.context) || isNetworkConnected())) {
                    // No connection yet: retry once connectivity changes
                    new ConnectivityReceiver(this).register();
                } else if (this.topicManager.syncTopics()) {
                    this.topicManager.setSyncScheduledOrRunning(false);
                } else {

                    // syncTopics returned false, so the flag stays set and the subscriber is asked
                    // to run again after retryDelay seconds.
                    this.topicManager.syncWithDelaySeconds(this.retryDelay);
                }
            } catch (IOException e) {
                // String.valueOf turns a null message into the text null, so the length test fails
                // only for an empty message; a null message therefore logs the fixed text followed
                // by null.
                String message = String.valueOf(e.getMessage());
                Log.e("FirebaseMessaging", message.length() != 0 ? "Failed to sync topics. Won't retry sync. ".concat(message) : new String("Failed to sync topics. Won't retry sync. "));
                this.topicManager.setSyncScheduledOrRunning(false);
            }
            // This is the release on the normal path; the outer Throwable handler repeats it so
            // that an unexpected exception still frees the lock before being rethrown.
            if (hasWakeLockPermission(this.context)) {
                try {
                    this.wakeLock.release();
                } catch (RuntimeException e2) {
                    Log.i("FirebaseMessaging", "TopicsSyncTask's wakelock was already released due to timeout.");
                }
            }
        } catch (Throwable th) {
            if (hasWakeLockPermission(this.context)) {
                try {
                    this.wakeLock.release();
                } catch (RuntimeException e3) {
                    Log.i("FirebaseMessaging", "TopicsSyncTask's wakelock was already released due to timeout.");
                }
            }
            throw th;
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        /**
         * Set to null after the first broadcast that finds a connection, so any later delivery
         * does nothing.
         */
        public TopicsSyncTask topicsSync;

        public ConnectivityReceiver(TopicsSyncTask topicsSync) {
            this.topicsSync = topicsSync;
        }

        public void register() {
            if (TopicsSyncTask.isDebugLoggable()) {
                Log.d("FirebaseMessaging", "Connectivity change received registered");
            }
            // Uses the outer task's context, which this inner class can reach; the receiver stays
            // registered until a broadcast finds the network connected.
            context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            if (this.topicsSync != null) {
                if (this.topicsSync.isNetworkConnected()) {
                    if (TopicsSyncTask.isDebugLoggable()) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    // Reschedules the same task with zero delay, so run() repeats from the start,
                    // including setSyncScheduledOrRunning(true).
                    this.topicsSync.topicManager.syncExecutor.schedule(this.topicsSync, 0, TimeUnit.SECONDS);
                    context.unregisterReceiver(this);
                    this.topicsSync = null;
                }
            }
        }
    }

}
