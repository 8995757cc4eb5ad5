/* Stand-in for the shrunk loader the analytics SDK calls before it reads the experiment flags: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class ExperimentHelper
{
    private ExperimentHelper()
    {
    }

    public static void ensureLoaded()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
