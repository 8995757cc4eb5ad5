/* Stand-in for an ads SDK internal (not in the tree): the config flags the SDK's code reads. */
package app.ads;

public final class ConfigFlags {
    public static final ConfigFlag<Boolean> offlineSignalReporting = new ConfigFlag<>("gads:offline_signals:reporting", false);
}
