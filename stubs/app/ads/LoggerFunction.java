/* Stand-in for the analytics SDK's event-editing function "internal.logger" (missing from the first commit): writes a program's message to the log. */
package app.ads;

import app.measurement.UploadConfig;

public final class LoggerFunction
{
    public final UploadConfig config;

    public LoggerFunction(UploadConfig config)
    {
        this.config = config;
    }

    public void call(String message)
    {
        config.service.getLogger().debugLogger.logWithArg("EES log", message);
    }
}
