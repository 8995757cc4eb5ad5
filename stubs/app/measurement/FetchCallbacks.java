/* Stand-in for the analytics SDK's config-fetch reply handling (missing from the first commit): the reply goes to the engine's onConfigFetched. */
package app.measurement;

import java.util.List;
import java.util.Map;
import measurement.MeasurementService;

public final class FetchCallbacks
{
    private FetchCallbacks()
    {
    }

    public static final class ConfigListener implements NetworkUploadTask.Callback
    {
        public final MeasurementService engine;

        public ConfigListener(MeasurementService engine)
        {
            this.engine = engine;
        }

        @Override
        public void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers)
        {
            engine.onConfigFetched(appId, status, error, body, headers);
        }
    }
}
