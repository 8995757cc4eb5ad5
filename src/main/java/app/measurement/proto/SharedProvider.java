/*
 * Supplies ValueFlags through a shared INSTANCE. Its constructor wraps a ValueProvider in a
 * ProviderDelegate and then in Providers.singleton, and get forwards to that wrapped provider.
 */
package app.measurement.proto;

import base.Providers;

public final class SharedProvider implements Provider<ValueFlags> {
    public static final SharedProvider INSTANCE = new SharedProvider();
    public final Provider<ValueFlags> provider;

    @Override
    public final ValueFlags get() {
        return this.provider.get();
    }


    public SharedProvider() {
        ValueProvider singleton = new ValueProvider();

        ProviderDelegate delegate = new ProviderDelegate(singleton);
        Provider<ValueFlags> shared = Providers.singleton(delegate);
        this.provider = shared;
    }
}
