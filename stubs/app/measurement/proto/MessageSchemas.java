/* Stand-in for the shrunk protobuf-lite Protobuf schema registry: one schema per message class, built from its layout info. */
package app.measurement.proto;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemas
{
    public static final MessageSchemas INSTANCE = new MessageSchemas();
    private final ConcurrentHashMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    public MessageSchema schemaFor(Class<?> cls)
    {
        MessageSchema schema = schemas.get(cls);
        if (schema == null) {
            AbstractMessage<?, ?> instance = AbstractMessage.getDefaultInstance((Class) cls);
            schema = new MessageSchema(cls, (RawMessageInfo) instance.dynamicMethod(3, null, null));
            MessageSchema previous = schemas.putIfAbsent(cls, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }
}
