/* Stand-in for the shrunk protobuf-lite AbstractProtobufList: a list that refuses changes once frozen. */
package app.measurement.proto;

import java.util.AbstractList;

public abstract class ProtobufList<E> extends AbstractList<E> implements MutableList<E>
{
    /**
     * Public here, unlike AbstractProtobufList's private flag, so any caller can set it back to
     * true.
     */
    public boolean isMutable = true;

    public final void ensureMutable()
    {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean isModifiable()
    {
        return isMutable;
    }

    @Override
    public final boolean isMutable()
    {
        return isMutable;
    }

    @Override
    public final void makeImmutable()
    {
        isMutable = false;
    }
}
