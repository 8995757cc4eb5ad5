/*
 * Singleton provider of a BooleanConfig: the constructor wraps a BooleanConfigFactory in a
 * ProviderDelegate and hands it to Providers.provide, and each get forwards to that result.
 */
package app.measurement.proto;

import providers.Providers;

public final class FlagHolder implements Provider<BooleanConfig>
{
    public static final FlagHolder INSTANCE = new FlagHolder();
    public final Provider<BooleanConfig> provider;

    public FlagHolder()
    {
        BooleanConfigFactory factory = new BooleanConfigFactory();
        ProviderDelegate<BooleanConfig> delegate = new ProviderDelegate(factory);
        this.provider = Providers.provide(delegate);
    }

    // Reads the config, but always reports true.
    public static boolean isDefined()
    {
        INSTANCE.get().isDefined();
        return true;
    }

    @Override
    public final BooleanConfig get()
    {
        return provider.get();
    }
}
