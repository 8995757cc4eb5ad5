/* Stand-in for the shrunk loader the analytics SDK calls before it reads the runtime-version flag: it makes sure the measurement flag context exists. */
package proto;

public final class RuntimeVersionFeature
{
    private RuntimeVersionFeature()
    {
    }

    public static void load()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
