/*
 * Unchecked error for a message lacking required fields; the no-argument form uses a generic text
 * saying that the missing fields could not be determined.
 */
package app.measurement.proto;

public class MissingFieldsException extends RuntimeException
{
    public MissingFieldsException()
    {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MissingFieldsException(String str)
    {
        super(str);
    }

    public MissingFieldsException(String str, Throwable th)
    {
        super(str, th);
    }

    public MissingFieldsException(Throwable th)
    {
        super(th);
    }
}
