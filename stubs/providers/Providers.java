/* Stand-in for the shrunk Guava Suppliers.memoize: asks the delegate once, then answers that value. */
package providers;

import app.measurement.proto.Provider;

public final class Providers
{
    private Providers()
    {
    }

    public static <T> Provider<T> provide(Provider<T> delegate)
    {
        return new Provider<T>()
        {
            private volatile T value;

            @Override
            public T get()
            {
                // Unlike Guava's memoize, a null answer is not kept and is asked for again.
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            value = delegate.get();
                        }
                    }
                }
                return value;
            }
        };
    }
}
