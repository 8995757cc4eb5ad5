// Stand-in for welrovio.SyncConstants (missing from the tree): the topic sync's wake-lock timeout.
package welrovio;

import java.util.concurrent.TimeUnit;

/**
 * Timings of the topic sync.
 */
public final class SyncConstants {
    /** A sync pass holds its wake lock at most this long; the lock then lapses by itself. */
    public static final long WAKE_LOCK_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);
}
