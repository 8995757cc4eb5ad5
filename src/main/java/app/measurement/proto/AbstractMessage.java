/*
 * Base for generated lite messages: each subclass implements dynamicMethod, which this code calls
 * with 5 for a new builder and 6 for the default instance, while equality, hashing, size and
 * writing go through the class's schema from MessageSchemas. Default instances sit in one static
 * map that subclass static initializers fill via registerDefaultInstance. Size and hash are cached
 * on first use, with -1 and 0 meaning not yet computed.
 */
package app.measurement.proto;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractMessageLite<MessageType, BuilderType>
{
    private static final Map<Object, AbstractMessage<?, ?>> defaultInstances = new ConcurrentHashMap();
    public int memoizedSize;
    public UnknownFieldSet unknownFields;

    public AbstractMessage()
    {
        this.unknownFields = UnknownFieldSet.EMPTY;
        this.memoizedSize = -1;
    }

    /**
     * Unwraps accessor failures: an unchecked exception or Error thrown inside the accessor is
     * rethrown unchanged, while a checked cause or an access failure is wrapped in
     * RuntimeException.
     */
    public static Object invokeAccessor(Method method, Object object, Object... args)
    {
        try {
            return method.invoke(object, args);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e2);
        } catch (InvocationTargetException e3) {
            Throwable cause = e3.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    /**
     * Makes a copy with room to grow: capacity 10 when empty, otherwise double the size, so a list
     * of 4 gets capacity 8.
     */
    public static <E> MutableList<E> growList(MutableList<E> list)
    {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    /**
     * Same growth rule for long lists; the argument must be a LongArrayList or the cast fails.
     */
    public static MutableLongList growLongList(MutableLongList list)
    {
        LongArrayList longArrayList = (LongArrayList) list;
        int j = longArrayList.size;
        return longArrayList.mutableCopyWithCapacity(j == 0 ? 10 : j + j);
    }

    public static <T extends AbstractMessage> void registerDefaultInstance(Class<T> cls, T t)
    {
        defaultInstances.put(cls, t);
    }

    /**
     * On a miss, Class.forName with initialization runs the class's static initializer, which
     * normally registers the instance, and the map is read again.
     */
    public static <T extends AbstractMessage> T getDefaultInstance(Class<T> cls)
    {
        AbstractMessage<?, ?> t = defaultInstances.get(cls);
        if (t == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            t = defaultInstances.get(cls);
        }

        // Otherwise asks the object from MessageFactory.forType for its default via code 6,
        // failing on null and caching the result.
        if (t == null) {
            t = (AbstractMessage<?, ?>) MessageFactory.forType(cls).dynamicMethod(6, null, null);
            if (t == null) {
                throw new IllegalStateException();
            }

            defaultInstances.put(cls, t);
        }

        return (T) t;
    }

    @Override
    public final MessageInfo getDefaultInstanceForType()
    {
        return (AbstractMessage) dynamicMethod(6, null, null);
    }

    /**
     * The builder from code 5 starts empty; merging this message into it makes it start with this
     * message's fields.
     */
    public final BuilderType toBuilder()
    {
        MessageBuilder created = (MessageBuilder) dynamicMethod(5, null, null);
        created.mergeFrom(this);
        return (BuilderType) created;
    }

    @Override
    public final int getSerializedSize()
    {
        // Computed through the schema once; later calls return the stored value without
        // recounting.
        int serializedSize = this.memoizedSize;
        if (serializedSize == -1) {
            serializedSize = MessageSchemas.INSTANCE.schemaFor(getClass()).computeSerializedSize(this);
            this.memoizedSize = serializedSize;
        }

        return serializedSize;
    }

    public final void writeTo(CodedOutput output)
            throws IOException
    {
        MessageSchema messageSchema = MessageSchemas.INSTANCE.schemaFor(getClass());
        CodedOutputStream codedOutputStream = output.codedOutputStream;
        // Reuses the stream already attached to output, or else wraps output in a new one.
        if (codedOutputStream == null) {
            codedOutputStream = new CodedOutputStream(output);
        }

        messageSchema.writeTo(this, codedOutputStream);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType()
    {
        return (MessageBuilder) dynamicMethod(5, null, null);
    }

    @Override
    public final MessageLiteBuilder toBuilderForType()
    {
        MessageBuilder created = (MessageBuilder) dynamicMethod(5, null, null);
        created.mergeFrom(this);
        return created;
    }

    public final <MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> BuilderType createBuilder()
    {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    // Lite-runtime dispatch: 5 creates a builder, 6 returns the default instance.
    public abstract Object dynamicMethod(int i, Object obj, Object obj2);

    /**
     * Messages of different runtime classes are never equal, whatever their contents; same-class
     * messages are compared by the schema.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        return MessageSchemas.INSTANCE.schemaFor(getClass()).isEqual(this, (AbstractMessage<?, ?>) obj);
    }

    @Override
    public final int hashCode()
    {
        int hashCode = this.memoizedHashCode;
        // Zero doubles as the not-computed marker in the inherited memoizedHashCode, so a hash
        // that truly is 0 is recomputed on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        int result = MessageSchemas.INSTANCE.schemaFor(getClass()).computeHashCode(this);
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final String toString()
    {
        // The result starts with "# " and the superclass string, then TextFormatter's rendering of
        // this message.
        String s = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(s);
        TextFormatter.print(this, sb, 0);
        return sb.toString();
    }

    @Override
    public final int getMemoizedSerializedSize()
    {
        return memoizedSize;
    }

    @Override
    public final void setMemoizedSerializedSize(int i)
    {
        this.memoizedSize = i;
    }
}
