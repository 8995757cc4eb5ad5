/* Stand-in for the shrunk loader the analytics SDK calls before it reads the instance-id flags: it makes sure the measurement flag context exists. */
package flags;

public final class InstanceIdFlags
{
    private InstanceIdFlags()
    {
    }

    public static void ensureLoaded()
    {
        app.measurement.proto.FeatureFlags.initialize();
    }
}
