/* Stand-in for the analytics SDK's shrunk error of loading an event-editing program. */
package app.measurement.proto;

public final class EesLoadException extends Exception
{
    public EesLoadException(String message)
    {
        super(message);
    }
}
