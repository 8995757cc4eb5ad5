/* Stand-in for the shrunk protobuf-lite GeneratedMessageLite.Builder: edits a copy of a message, build() freezes it. */
package app.measurement.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public abstract class MessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        implements MessageLiteBuilder, Cloneable
{
    public final MessageType defaultInstance;
    public MessageType message;
    public boolean needsCopy;

    protected MessageBuilder(MessageType defaultInstance)
    {
        this.defaultInstance = defaultInstance;
        this.message = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    }

    // Moves the edits to a fresh message, so that one already built stays as it was.
    public final void copy()
    {
        MessageType fresh = (MessageType) defaultInstance.dynamicMethod(4, null, null);
        MessageSchemas.INSTANCE.schemaFor(fresh.getClass()).mergeFrom(fresh, message);
        message = fresh;
    }

    // The message to change: a copy once a built message shares it.
    protected final MessageType edit()
    {
        if (needsCopy) {
            copy();
            needsCopy = false;
        }
        return message;
    }

    public final BuilderType mergeFrom(MessageType other)
    {
        MessageSchemas.INSTANCE.schemaFor(message.getClass()).mergeFrom(edit(), other);
        return (BuilderType) this;
    }

    public final BuilderType mergeFrom(byte[] data) throws InvalidProtocolBufferException
    {
        try {
            CodedInputStream in = CodedInputStream.newInstance(data);
            MessageSchemas.INSTANCE.schemaFor(message.getClass()).mergeFrom(edit(), in);
            in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return (BuilderType) this;
    }

    @Override
    public final MessageType build()
    {
        // No check for missing required fields is made here; protobuf-lite's build() throws
        // UninitializedMessageException when the message is not initialized.
        if (!needsCopy) {
            MessageSchemas.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            needsCopy = true;
        }
        return message;
    }

    @Override
    public BuilderType clone()
    {
        BuilderType builder = (BuilderType) defaultInstance.dynamicMethod(5, null, null);
        builder.mergeFrom(build());
        return builder;
    }
}
