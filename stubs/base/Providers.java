/* Stand-in for the shrunk memoizing supplier under its second package name: providers.Providers. */
package base;

import app.measurement.proto.Provider;

public final class Providers
{
    private Providers()
    {
    }

    public static <T> Provider<T> singleton(Provider<T> delegate)
    {
        return providers.Providers.provide(delegate);
    }
}
