/* Stand-in for the shrunk Guava Optional that AbsentOptional extends (Guava's constructor is not open to subclasses). */
package app.measurement.proto;

/**
 * Offers only isPresent and get, unlike Guava's Optional with or, orNull and transform.
 */
public abstract class Optional<T>
{
    public abstract boolean isPresent();

    public abstract T get();
}
