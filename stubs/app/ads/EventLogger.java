/* Stand-in for an ads SDK internal (not in the tree): logs the SDK's signal records. */
package app.ads;

public interface EventLogger {
    void log(Object event);
}
