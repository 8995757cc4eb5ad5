/* Stand-in for the shrunk protobuf-lite MessageLite.Builder. */
package app.measurement.proto;

/**
 * Declares only build; protobuf-lite's MessageLite.Builder adds buildPartial, clear and mergeFrom.
 */
public interface MessageLiteBuilder extends MessageLiteOrBuilder
{
    MessageInfo build();
}
