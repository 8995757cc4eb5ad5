/* Stand-in for an ads SDK internal (not in the tree): a flag set by the SDK's config. */
package app.ads;

public class ConfigFlag<T> extends Flag<T> {
    public ConfigFlag(String key, T defaultValue) {
        super(key, defaultValue);
    }
}
