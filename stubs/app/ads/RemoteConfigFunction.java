/* Stand-in for the analytics SDK's event-editing function "internal.remoteConfig" (missing from the first commit): an app's remote config value by key. */
package app.ads;

import app.measurement.UploadConfig;

public final class RemoteConfigFunction
{
    public final UploadConfig config;
    public final String appId;

    public RemoteConfigFunction(UploadConfig config, String appId)
    {
        this.config = config;
        this.appId = appId;
    }

    public String call(String key)
    {
        return config.getConfigValue(appId, key);
    }
}
