/* Stand-in for the shrunk protobuf-lite MessageLiteToString: prints the set fields of a message. */
package app.measurement.proto;

public final class TextFormatter
{
    private TextFormatter()
    {
    }

    public static void print(AbstractMessage<?, ?> message, StringBuilder sb, int indent)
    {
        MessageSchemas.INSTANCE.schemaFor(message.getClass()).print(message, sb, indent);
    }
}
