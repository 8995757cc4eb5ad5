/* Stand-in for the analytics SDK's per-app config values that the settings read (missing from the first commit). */
package app.measurement;

public interface ConfigSource
{
    String getConfigValue(String appId, String key);

    boolean isFetchDisabled();
}
