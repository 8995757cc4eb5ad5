/* Stand-in for the shrunk loader the analytics SDK calls before it reads the upload flags: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class FlagRegistry
{
    private FlagRegistry()
    {
    }

    public static void ensureLoaded()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
