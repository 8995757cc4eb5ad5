/* Stand-in for the shrunk Guava-style Supplier the flag holders hand out. */
package app.measurement.proto;

public interface Provider<T>
{
    T get();
}
