/* Stand-in for the shrunk dynamic-module object wrapper: carries one object across the service interface. */
package wrapper;

public final class ObjectWrapper
{
    public final Object value;

    public ObjectWrapper(Object value)
    {
        this.value = value;
    }
}
