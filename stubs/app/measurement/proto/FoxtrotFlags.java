/* Stand-in for the shrunk loader the analytics SDK calls before it reads the event-editing flags: it makes sure the measurement flag context exists. */
package app.measurement.proto;

public final class FoxtrotFlags
{
    private FoxtrotFlags()
    {
    }

    public static void load()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
