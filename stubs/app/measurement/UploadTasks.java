/* Stand-in for the analytics SDK's upload reply handling (missing from the first commit): the reply goes to the engine's onUploadComplete. */
package app.measurement;

import java.util.List;
import java.util.Map;
import measurement.MeasurementService;

public final class UploadTasks
{
    private UploadTasks()
    {
    }

    public static final class UploadCallback implements NetworkUploadTask.Callback
    {
        public final MeasurementService engine;
        public final String appId;

        public UploadCallback(MeasurementService engine, String appId)
        {
            this.engine = engine;
            this.appId = appId;
        }

        @Override
        public void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers)
        {
            engine.onUploadComplete(this.appId, status, error, body, headers);
        }
    }
}
