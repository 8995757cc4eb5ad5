/* Stand-in for the shrunk protobuf-lite Utf8: hands the check to protobuf-javalite. */
package app.measurement.proto;

public final class Utf8
{
    public static final Utf8 INSTANCE = new Utf8();

    public boolean isValidUtf8(byte[] bytes, int offset, int length)
    {
        // Copies the bytes first, unlike protobuf's Utf8, which checks the array in place.
        return com.google.protobuf.ByteString.copyFrom(bytes, offset, length).isValidUtf8();
    }
}
