/* Stand-in for an ads SDK internal (not in the tree): the ads flags the SDK's code reads. */
package app.ads;

public final class AdFlags {
    public static final Flag<Boolean> THROTTLED_SIGNALS_ENABLED = new Flag<>("gads:throttled_signals:enabled", false);
    public static final Flag<Integer> THROTTLED_SIGNALS_LIMIT = new Flag<>("gads:throttled_signals:limit", 1);
    public static final AdFlag<Boolean> AUDIO_METADATA_EVENTS = new AdFlag<>("gads:video:audio_metadata_events", false);
    public static final AdFlag<Long> ADAPTER_INIT_TIMEOUT = new AdFlag<>("gads:adapter_initialization:timeout", 30L);
}
