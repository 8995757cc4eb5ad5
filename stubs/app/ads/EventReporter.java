/* Stand-in for an ads SDK internal (not in the tree): reports analytics events. */
package app.ads;

public interface EventReporter {
    void report(AnalyticsEvent event);
}
