/* Stand-in for the shrunk protobuf-lite UnmodifiableLazyStringList: a read-only view of a lazy string list. */
package app.measurement.proto;

import com.google.protobuf.ByteString;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringArrayList extends AbstractList implements RandomAccess, LazyStringList
{
    private final LazyStringList list;

    public UnmodifiableLazyStringArrayList(LazyStringList list)
    {
        this.list = list;
    }

    @Override
    public String get(int index)
    {
        return (String) list.get(index);
    }

    @Override
    public int size()
    {
        return list.size();
    }

    @Override
    public Object getRaw(int index)
    {
        return list.getRaw(index);
    }

    @Override
    public void addByteString(ByteString byteString)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public LazyStringList mutableCopy()
    {
        return this;
    }

    @Override
    public List<?> asUnmodifiableList()
    {
        return list.asUnmodifiableList();
    }
}
