/* Stand-in for the shrunk protobuf-lite MessageLiteOrBuilder marker. */
package app.measurement.proto;

/**
 * Empty here; protobuf-lite's version declares getDefaultInstanceForType and isInitialized.
 */
public interface MessageLiteOrBuilder
{
}
