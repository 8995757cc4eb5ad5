/* Stand-in for the shrunk result holder ValueCallable returns. */
package app.measurement.proto;

public final class ValueResult
{
    public final Object value;

    public ValueResult(Object value)
    {
        this.value = value;
    }
}
