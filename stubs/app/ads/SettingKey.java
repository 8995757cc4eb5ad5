/* Stand-in for an ads SDK internal (not in the tree): a typed setting of the ads runtime; a Flag read from its settings store. */
package app.ads;

public class SettingKey<T> extends Flag<T> {
    public SettingKey(String key, T defaultValue) {
        super(key, defaultValue);
    }
}
