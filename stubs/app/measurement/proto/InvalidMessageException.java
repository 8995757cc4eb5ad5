/* Stand-in for the shrunk protobuf-lite InvalidProtocolBufferException: bytes that are not a valid message. */
package app.measurement.proto;

import java.io.IOException;

public final class InvalidMessageException extends IOException
{
    /**
     * Protobuf's version also has a message-only constructor.
     */
    public InvalidMessageException(Throwable cause)
    {
        super(cause);
    }
}
