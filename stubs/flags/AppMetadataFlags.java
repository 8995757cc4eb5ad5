/* Stand-in for the shrunk loader the analytics SDK calls before it reads the app-metadata flags: it makes sure the measurement flag context exists. */
package flags;

public final class AppMetadataFlags
{
    private AppMetadataFlags()
    {
    }

    public static void ensureLoaded()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
