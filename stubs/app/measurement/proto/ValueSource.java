/* Stand-in for the shrunk pair of values ValueCallable reads. */
package app.measurement.proto;

public final class ValueSource
{
    public final Object first;
    public final Object second;

    public ValueSource(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }
}
