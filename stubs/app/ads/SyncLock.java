/* Stand-in for an ads SDK internal (not in the tree): a lock object whose release a task waits for. */
package app.ads;

public class SyncLock {
}
