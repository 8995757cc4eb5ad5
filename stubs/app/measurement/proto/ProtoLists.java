/* Stand-in for protobuf-lite's ProtobufArrayList: an ArrayList-backed freezable list; INSTANCE is the frozen empty one. */
package app.measurement.proto;

import java.util.ArrayList;

public final class ProtoLists<E> extends ProtobufList<E>
{
    public static final ProtoLists<Object> INSTANCE = new ProtoLists<>(new ArrayList<>(0));

    static {
        INSTANCE.makeImmutable();
    }

    private final ArrayList<E> items;

    private ProtoLists(ArrayList<E> items)
    {
        this.items = items;
    }

    @Override
    public E get(int index)
    {
        return items.get(index);
    }

    @Override
    public int size()
    {
        return items.size();
    }

    @Override
    public void add(int index, E element)
    {
        ensureMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element)
    {
        ensureMutable();
        // Leaves modCount unchanged, unlike protobuf's ProtobufArrayList, whose set also bumps
        // modCount.
        return items.set(index, element);
    }

    @Override
    public E remove(int index)
    {
        ensureMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public MutableList<E> mutableCopyWithCapacity(int capacity)
    {
        if (capacity < items.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(items);
        return new ProtoLists<>(copy);
    }
}
