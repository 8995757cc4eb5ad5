package app.measurement.proto;

import base.Providers;

public final class SharedProvider implements Provider<Value> {
    public static final SharedProvider INSTANCE = new SharedProvider();
    public final Provider<Value> provider;

    @Override
    public final Value get() {
        return this.provider.get();
    }


    public SharedProvider() {
        ValueProvider singleton = new ValueProvider();

        ProviderDelegate delegate = new ProviderDelegate(singleton);
        Provider<Value> shared = Providers.singleton(delegate);
        this.provider = shared;
    }
}
