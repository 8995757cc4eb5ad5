/* Stand-in for the shrunk protobuf-lite MessageLite: what every message offers. */
package app.measurement.proto;

/**
 * Only two methods here; protobuf-lite's MessageLite also declares writeTo, toByteString and
 * newBuilderForType.
 */
public interface MessageInfo extends MessageLiteOrBuilder
{
    int getSerializedSize();

    byte[] toByteArray();
}
