/* Stand-in for the shrunk supplier wrapper around a flag-set factory: each get() asks the factory. */
package app.measurement.proto;

public final class ProviderDelegate<T> implements Provider<T>
{
    private final Provider<T> factory;

    public ProviderDelegate(Provider<T> factory)
    {
        this.factory = factory;
    }

    @Override
    public T get()
    {
        return factory.get();
    }
}
