/*
 * Produces a value on demand, which Flag calls to fill and refresh its cache.
 */
package app.measurement;

public interface ValueSupplier<V> {
    V get();
}
