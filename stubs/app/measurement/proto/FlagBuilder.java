/* Stand-in for the shrunk phenotype flag factory of one FlagContext. */
package app.measurement.proto;

public final class FlagBuilder
{
    private final FlagContext context;

    public FlagBuilder(FlagContext context)
    {
        this.context = context;
    }

    public Flag<Boolean> defineBoolean(String name, boolean defaultValue)
    {
        return new Flag<>(context, name, defaultValue);
    }

    public Flag<Long> defineLong(String name, long defaultValue)
    {
        return new Flag<>(context, name, defaultValue);
    }
}
