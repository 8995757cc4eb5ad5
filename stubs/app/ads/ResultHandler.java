/* Stand-in for an ads SDK internal (not in the tree): work run with an open offline-signal database. */
package app.ads;

public interface ResultHandler {
    Object uploadOfflineSignals(Object database);
}
