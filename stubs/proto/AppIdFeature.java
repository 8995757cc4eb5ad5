/* Stand-in for the shrunk loader the analytics SDK calls before it reads the app-id flags: it makes sure the measurement flag context exists. */
package proto;

public final class AppIdFeature
{
    private AppIdFeature()
    {
    }

    public static void load()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
