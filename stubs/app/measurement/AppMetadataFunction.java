/* Stand-in for the analytics SDK's event-editing function "internal.appMetadata" (missing from the first commit): the stored app's id and version. */
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class AppMetadataFunction
{
    public final UploadConfig config;
    public final String appId;

    public AppMetadataFunction(UploadConfig config, String appId)
    {
        this.config = config;
        this.appId = appId;
    }

    public Map<String, Object> call()
    {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("app_id", appId);
        AppRecord app = config.processor.database.getApp(appId);
        if (app != null) {
            metadata.put("app_version", app.getAppVersion());
            metadata.put("app_version_int", app.getAppVersionCode());
        }
        return metadata;
    }
}
