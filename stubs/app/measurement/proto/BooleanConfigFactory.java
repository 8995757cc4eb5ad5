/* Stand-in for the shrunk factory of the flag set FlagHolder hands out: the persist-Last-Modified flag. */
package app.measurement.proto;

public final class BooleanConfigFactory implements Provider<BooleanConfig>
{
    @Override
    public BooleanConfig get()
    {
        return new LastModifiedFlag();
    }
}
