/*
 * Walks a ByteString one byte at a time, from index 0 up to the size captured at construction.
 * nextByte returns the byte at position and then advances it. Once position reaches the limit,
 * nextByte throws NoSuchElementException, and hasNext reports that state beforehand.
 */
package app.measurement.proto;

import com.google.protobuf.ByteString;
import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIteratorBase
{
    public final ByteString source;
    public final int limit;
    public int position;

    public ByteIterator(ByteString source)
    {
        this.position = 0;
        this.source = source;
        this.limit = source.size();
    }

    @Override
    public final byte nextByte()
    {
        int advance = position;
        if (advance >= limit) {
            throw new NoSuchElementException();
        }

        position = advance + 1;
        return source.byteAt(advance);
    }

    @Override
    public final boolean hasNext()
    {
        return position < limit;
    }
}
