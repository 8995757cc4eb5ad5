/* Stand-in for the analytics SDK's config-reading component (missing from the first commit): a component of its host core. */
package app.measurement;

public class ConfigComponent
{
    public final Object host;

    public ConfigComponent(Object host)
    {
        this.host = host;
    }
}
