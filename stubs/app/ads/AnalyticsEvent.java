/* Stand-in for an ads SDK internal (not in the tree): a named analytics event with its params. */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();

    private AnalyticsEvent(String name) {
        this.name = name;
    }

    public static AnalyticsEvent create(String name) {
        return new AnalyticsEvent(name);
    }
}
