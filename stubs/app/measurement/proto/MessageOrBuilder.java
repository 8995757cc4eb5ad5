/* Stand-in for the shrunk protobuf-lite MessageOrBuilder marker. */
package app.measurement.proto;

public interface MessageOrBuilder extends MessageLiteOrBuilder
{
}
