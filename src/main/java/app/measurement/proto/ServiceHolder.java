/*
 * Singleton provider of ServiceImpl: a ServiceFactory is wrapped in a ProviderDelegate and passed
 * to Providers.provide, and get returns what that provider yields, typed as Object.
 */
package app.measurement.proto;

import providers.Providers;

public final class ServiceHolder implements Provider
{
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public final Provider<ServiceImpl> provider;

    public ServiceHolder()
    {
        ServiceFactory factory = new ServiceFactory();
        ProviderDelegate<ServiceImpl> delegate = new ProviderDelegate(factory);
        this.provider = Providers.provide(delegate);
    }

    @Override
    public final Object get()
    {
        return provider.get();
    }
}
