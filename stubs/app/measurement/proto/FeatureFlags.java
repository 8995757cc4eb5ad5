/* Stand-in for the shrunk loader the analytics SDK calls before it reads a feature flag: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class FeatureFlags
{
    private FeatureFlags()
    {
    }

    public static void initialize()
    {
        FlagContext.forPackage("com.google.android.gms.measurement");
    }
}
