/* Stand-in for the shrunk protobuf-lite ByteString.AbstractByteIterator: next() boxes nextByte(). */
package app.measurement.proto;

public abstract class ByteIteratorBase implements com.google.protobuf.ByteString.ByteIterator
{
    @Override
    public final Byte next()
    {
        return nextByte();
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }
}
