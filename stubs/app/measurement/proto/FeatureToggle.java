/* Stand-in for the shrunk loader the analytics SDK calls before it reads the event flags: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class FeatureToggle
{
    private FeatureToggle()
    {
    }

    public static void ensureLoaded()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
