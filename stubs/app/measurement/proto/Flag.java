/* Stand-in for the shrunk phenotype flag: a named value read from its package's FlagContext, or its default. */
package app.measurement.proto;

public final class Flag<T>
{
    public final FlagContext context;
    public final String name;
    public final T defaultValue;

    public Flag(FlagContext context, String name, T defaultValue)
    {
        this.context = context;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get()
    {
        Object value = context.values.get(name);
        return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }
}
