/* Stand-in for the shrunk protobuf-lite AbstractMessageLite: hash memo, addAll and toByteArray. */
package app.measurement.proto;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType>
        implements MessageInfo
{
    public int memoizedHashCode;

    public static <T> void addAll(Iterable<T> values, List<? super T> list)
    {
        for (T value : values) {
            if (value == null) {
                // This stub checks every element before adding any, and its message names
                // list.size(), the list's length before the add. Protobuf-lite's addAll instead
                // adds elements until it meets the null, removes those again, and reports the
                // null's position within values.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
        }
        if (values instanceof Collection) {
            list.addAll((Collection<T>) values);
            return;
        }
        for (T value : values) {
            list.add(value);
        }
    }

    public abstract MessageInfo getDefaultInstanceForType();

    public abstract MessageLiteBuilder newBuilderForType();

    public abstract MessageLiteBuilder toBuilderForType();

    public abstract int getMemoizedSerializedSize();

    public abstract void setMemoizedSerializedSize(int size);

    public abstract void writeTo(CodedOutput output) throws IOException;

    @Override
    public final byte[] toByteArray()
    {
        byte[] bytes = new byte[getSerializedSize()];
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        try {
            writeTo(new CodedOutput(out));
            out.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + getClass().getName() + " to a byte array threw an IOException", e);
        }
        return bytes;
    }
}
