/* Stand-in for the shrunk protobuf-lite LongArrayList: a freezable list of longs on a long[]. */
package app.measurement.proto;

import java.util.Arrays;

public final class LongArrayList extends ProtobufList<Long> implements MutableLongList
{
    public static final LongArrayList EMPTY_LIST = new LongArrayList(new long[0], 0);

    static {
        EMPTY_LIST.makeImmutable();
    }

    private long[] array;
    /**
     * Public here, while protobuf-lite's LongArrayList keeps its size private and offers getLong,
     * addLong and setLong, which this stub lacks, so callers box each value through get, add and
     * set.
     */
    public int size;

    private LongArrayList(long[] array, int size)
    {
        this.array = array;
        this.size = size;
    }

    @Override
    public Long get(int index)
    {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public void add(int index, Long value)
    {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Long set(int index, Long value)
    {
        ensureMutable();
        checkIndex(index);
        long old = array[index];
        array[index] = value;
        return old;
    }

    @Override
    public Long remove(int index)
    {
        ensureMutable();
        checkIndex(index);
        long old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    @Override
    public MutableLongList mutableCopyWithCapacity(int capacity)
    {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    private void checkIndex(int index)
    {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
