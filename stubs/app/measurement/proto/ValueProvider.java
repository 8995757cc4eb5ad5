/* Stand-in for the shrunk factory of SharedProvider's flag set. */
package app.measurement.proto;

public final class ValueProvider implements Provider<ValueFlags>
{
    @Override
    public ValueFlags get()
    {
        return new ValueFlags();
    }
}
