/* Stand-in for the shrunk protobuf-lite Internal.ProtobufList: a list that can be frozen. */
package app.measurement.proto;

import java.util.List;

public interface MutableList<E> extends List<E>
{
    boolean isModifiable();

    boolean isMutable();

    void makeImmutable();

    MutableList<E> mutableCopyWithCapacity(int capacity);
}
