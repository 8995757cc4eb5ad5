/* Stand-in for the shrunk protobuf-lite Internal.EnumVerifier. */
package app.measurement.proto;

public interface IntRangeVerifier extends com.google.protobuf.Internal.EnumVerifier
{
}
