/* Stand-in for an ads SDK internal (not in the tree): the runtime settings the SDK's code reads. */
package app.ads;

public final class AdSettings {
    public static final SettingKey<Integer> minContextShowVersion = new SettingKey<>("gads:show_with_context:min_version", 0);
    public static final SettingKey<Boolean> preferFirstDelegate = new SettingKey<>("gads:omid:prefer_first", true);
}
