/* Stand-in for the shrunk loader the analytics SDK calls before it reads the user-property flags: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class MainThreadCheck
{
    private MainThreadCheck()
    {
    }

    public static void enforce()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
