/* Stand-in for an ads SDK internal (not in the tree): formats an ads event to report. */
package app.ads;

public interface EventFormatter {
    AnalyticsEvent format(EventContext context, com.google.android.gms.internal.ads.AdTaskSettings detail, boolean immediate,
                          String tag, String result, Object requestId);
}
