/*
 * Stand-in for the shrunk protobuf-lite MessageSchema: reads a message's layout info (protobuf-lite's
 * raw message info: flags, field count, counts, then number and type of each field, with field names and
 * message classes in the objects array) and sizes, writes, parses, merges, compares and prints the message
 * through reflection, handing the wire format to protobuf-javalite's coded streams.
 */
package app.measurement.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public final class MessageSchema
{
    private static final int MESSAGE = 9;
    private static final int MESSAGE_LIST = 27;

    private static final class FieldDef
    {
        int number;
        int type;
        Field field;
        Field presenceField;
        int presenceMask;
        Class<?> messageClass;

        boolean isList()
        {
            return type >= 18 && type <= 48;
        }

        boolean isPacked()
        {
            return type >= 35;
        }

        int elementType()
        {
            return type >= 35 ? type - 35 : type >= 18 ? type - 18 : type;
        }
    }

    private final FieldDef[] fields;

    public MessageSchema(Class<?> cls, RawMessageInfo info)
    {
        String layout = info.info;
        Object[] objects = info.objects;
        int[] pos = {0};
        int flags = next(layout, pos);
        int fieldCount = next(layout, pos);
        fields = new FieldDef[fieldCount];
        if (fieldCount == 0) {
            return;
        }
        int oneofCount = next(layout, pos);
        int hasBitsCount = next(layout, pos);
        for (int i = 0; i < 6; i++) {
            next(layout, pos); // min and max number, entries, maps, repeated, required: not needed here
        }
        // Oneof fields make the constructor throw here, while protobuf-lite's schema lays them out
        // and parses them.
        if (oneofCount != 0) {
            throw new IllegalArgumentException("oneof fields are not supported: " + cls.getName());
        }
        boolean explicitPresence = (flags & 1) == 1;
        int objectIndex = hasBitsCount;
        for (int i = 0; i < fieldCount; i++) {
            FieldDef def = new FieldDef();
            def.number = next(layout, pos);
            int typeWithBits = next(layout, pos);
            def.type = typeWithBits & 0xff;
            // Groups (type 17) and types above 48, such as maps, are refused here; protobuf-lite's
            // schema supports both.
            if (def.type > 48 || def.type == 17) {
                throw new IllegalArgumentException("field type " + def.type + " is not supported: " + cls.getName());
            }
            def.field = field(cls, (String) objects[objectIndex++]);
            if (def.type == MESSAGE_LIST) {
                def.messageClass = (Class<?>) objects[objectIndex++];
            } else if (def.type == MESSAGE) {
                def.messageClass = def.field.getType();
            }
            if ((explicitPresence || (typeWithBits & 0x1000) != 0) && def.type <= 17) {
                int bit = next(layout, pos);
                def.presenceField = field(cls, (String) objects[bit / 32]);
                def.presenceMask = 1 << (bit % 32);
            }
            fields[i] = def;
        }
    }

    private static int next(String layout, int[] pos)
    {
        int c = layout.charAt(pos[0]++);
        if (c < 0xd800) {
            return c;
        }
        int value = c & 0x1fff;
        int shift = 13;
        while ((c = layout.charAt(pos[0]++)) >= 0xd800) {
            value |= (c & 0x1fff) << shift;
            shift += 13;
        }
        return value | c << shift;
    }

    private static Field field(Class<?> cls, String name)
    {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("no field " + name + " in " + cls.getName(), e);
        }
    }

    private static Object get(FieldDef def, Object message)
    {
        try {
            return def.field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(FieldDef def, Object message, Object value)
    {
        try {
            def.field.set(message, value);
            if (def.presenceField != null) {
                def.presenceField.setInt(message, def.presenceField.getInt(message) | def.presenceMask);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPresent(FieldDef def, Object message)
    {
        Object value = get(def, message);
        if (def.presenceField != null) {
            try {
                return (def.presenceField.getInt(message) & def.presenceMask) != 0;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Without a presence bit, a number counts as absent when it compares equal to zero, so a
        // -0.0 double or float is dropped too; protobuf-lite tests the raw bits and keeps a
        // negative zero.
        if (value == null) {
            return false;
        } else if (value instanceof List) {
            return !((List<?>) value).isEmpty();
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            return !((String) value).isEmpty();
        } else if (value instanceof ByteString) {
            return !((ByteString) value).isEmpty();
        }
        return true;
    }

    private static MutableList<Object> mutableList(FieldDef def, Object message)
    {
        MutableList<Object> list = (MutableList<Object>) get(def, message);
        if (!list.isMutable()) {
            list = list.mutableCopyWithCapacity(Math.max(10, list.size() * 2));
            set(def, message, list);
        }
        return list;
    }

    private static int wireType(int elementType)
    {
        switch (elementType) {
            case 0: case 5: case 14:
                return WireFormat.WIRETYPE_FIXED64;
            case 1: case 6: case 13:
                return WireFormat.WIRETYPE_FIXED32;
            case 8: case 9: case 10:
                return WireFormat.WIRETYPE_LENGTH_DELIMITED;
            default:
                return WireFormat.WIRETYPE_VARINT;
        }
    }

    private static int sizeNoTag(int type, Object v)
    {
        switch (type) {
            case 0: return 8;
            case 1: return 4;
            case 2: return com.google.protobuf.CodedOutputStream.computeInt64SizeNoTag((Long) v);
            case 3: return com.google.protobuf.CodedOutputStream.computeUInt64SizeNoTag((Long) v);
            case 4: case 12: return com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag((Integer) v);
            case 5: case 14: return 8;
            case 6: case 13: return 4;
            case 7: return 1;
            case 8: return com.google.protobuf.CodedOutputStream.computeStringSizeNoTag((String) v);
            case 9: {
                int size = ((AbstractMessage<?, ?>) v).getSerializedSize();
                return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
            }
            case 10: return com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag((ByteString) v);
            case 11: return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag((Integer) v);
            case 15: return com.google.protobuf.CodedOutputStream.computeSInt32SizeNoTag((Integer) v);
            default: return com.google.protobuf.CodedOutputStream.computeSInt64SizeNoTag((Long) v);
        }
    }

    private static void writeNoTag(com.google.protobuf.CodedOutputStream out, int type, Object v) throws IOException
    {
        switch (type) {
            case 0: out.writeDoubleNoTag((Double) v); break;
            case 1: out.writeFloatNoTag((Float) v); break;
            case 2: out.writeInt64NoTag((Long) v); break;
            case 3: out.writeUInt64NoTag((Long) v); break;
            case 4: case 12: out.writeInt32NoTag((Integer) v); break;
            case 5: out.writeFixed64NoTag((Long) v); break;
            case 6: out.writeFixed32NoTag((Integer) v); break;
            case 7: out.writeBoolNoTag((Boolean) v); break;
            case 8: out.writeStringNoTag((String) v); break;
            case 9: {
                AbstractMessage<?, ?> message = (AbstractMessage<?, ?>) v;
                out.writeUInt32NoTag(message.getSerializedSize());
                message.writeTo(new CodedOutput(out));
                break;
            }
            case 10: out.writeBytesNoTag((ByteString) v); break;
            case 11: out.writeUInt32NoTag((Integer) v); break;
            case 13: out.writeSFixed32NoTag((Integer) v); break;
            case 14: out.writeSFixed64NoTag((Long) v); break;
            case 15: out.writeSInt32NoTag((Integer) v); break;
            default: out.writeSInt64NoTag((Long) v); break;
        }
    }

    private static Object read(CodedInputStream in, FieldDef def, int type) throws IOException
    {
        switch (type) {
            case 0: return in.readDouble();
            case 1: return in.readFloat();
            case 2: return in.readInt64();
            case 3: return in.readUInt64();
            case 4: case 12: return in.readInt32();
            case 5: return in.readFixed64();
            case 6: return in.readFixed32();
            case 7: return in.readBool();
            // Strings are read with readString whatever the field's bits say, so invalid UTF-8 is
            // not rejected; protobuf-lite uses readStringRequireUtf8 for fields marked to enforce
            // UTF-8.
            case 8: return in.readString();
            case 9: {
                AbstractMessage<?, ?> message = MessageFactory.forType(def.messageClass);
                // No nesting depth is counted here, unlike protobuf's
                // CodedInputStream.readMessage, which throws once the recursion limit is passed.
                int limit = in.pushLimit(in.readRawVarint32());
                MessageSchemas.INSTANCE.schemaFor(def.messageClass).mergeFrom(message, in);
                in.checkLastTagWas(0);
                in.popLimit(limit);
                MessageSchemas.INSTANCE.schemaFor(def.messageClass).makeImmutable(message);
                return message;
            }
            case 10: return in.readBytes();
            case 11: return in.readUInt32();
            case 13: return in.readSFixed32();
            case 14: return in.readSFixed64();
            case 15: return in.readSInt32();
            default: return in.readSInt64();
        }
    }

    public int computeSerializedSize(Object message)
    {
        int size = 0;
        for (FieldDef def : fields) {
            if (!isPresent(def, message)) {
                continue;
            }
            Object value = get(def, message);
            int tagSize = com.google.protobuf.CodedOutputStream.computeTagSize(def.number);
            if (!def.isList()) {
                size += tagSize + sizeNoTag(def.type, value);
                continue;
            }
            int data = 0;
            for (Object element : (List<?>) value) {
                data += sizeNoTag(def.elementType(), element);
            }
            List<?> list = (List<?>) value;
            size += def.isPacked()
                    ? tagSize + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(data) + data
                    : tagSize * list.size() + data;
        }
        return size;
    }

    public void writeTo(Object message, CodedOutputStream writer) throws IOException
    {
        com.google.protobuf.CodedOutputStream out = writer.out;
        for (FieldDef def : fields) {
            if (!isPresent(def, message)) {
                continue;
            }
            Object value = get(def, message);
            int elementType = def.elementType();
            if (!def.isList()) {
                out.writeTag(def.number, wireType(elementType));
                writeNoTag(out, elementType, value);
            } else if (def.isPacked()) {
                int data = 0;
                for (Object element : (List<?>) value) {
                    data += sizeNoTag(elementType, element);
                }
                out.writeTag(def.number, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                out.writeUInt32NoTag(data);
                for (Object element : (List<?>) value) {
                    writeNoTag(out, elementType, element);
                }
            } else {
                for (Object element : (List<?>) value) {
                    out.writeTag(def.number, wireType(elementType));
                    writeNoTag(out, elementType, element);
                }
            }
        }
    }

    public void mergeFrom(Object message, CodedInputStream in) throws IOException
    {
        while (true) {
            int tag = in.readTag();
            if (tag == 0) {
                return;
            }
            FieldDef def = null;
            for (FieldDef candidate : fields) {
                if (candidate.number == WireFormat.getTagFieldNumber(tag)) {
                    def = candidate;
                }
            }
            // Unknown fields are skipped and dropped here, so they are lost when the message is
            // written again; protobuf-lite keeps them in the message's unknown field set and
            // writes them back.
            if (def == null) {
                if (!in.skipField(tag)) {
                    return;
                }
                continue;
            }
            int elementType = def.elementType();
            // The tag's wire type is never compared with a single field's type, so the bytes are
            // read as that type regardless; protobuf-lite's schema treats a mismatched wire type
            // as an unknown field.
            if (!def.isList()) {
                Object value = read(in, def, elementType);
                if (elementType == MESSAGE && isPresent(def, message)) {
                    value = merged(def, get(def, message), value);
                }
                set(def, message, value);
            } else if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED && wireType(elementType) != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                MutableList<Object> list = mutableList(def, message);
                int limit = in.pushLimit(in.readRawVarint32());
                while (in.getBytesUntilLimit() > 0) {
                    list.add(read(in, def, elementType));
                }
                in.popLimit(limit);
            } else {
                mutableList(def, message).add(read(in, def, elementType));
            }
        }
    }

    private static Object merged(FieldDef def, Object first, Object second)
    {
        AbstractMessage<?, ?> result = MessageFactory.forType(def.messageClass);
        MessageSchema schema = MessageSchemas.INSTANCE.schemaFor(def.messageClass);
        schema.mergeFrom(result, first);
        schema.mergeFrom(result, second);
        schema.makeImmutable(result);
        return result;
    }

    public void mergeFrom(Object message, Object other)
    {
        for (FieldDef def : fields) {
            if (!isPresent(def, other)) {
                continue;
            }
            Object value = get(def, other);
            if (def.isList()) {
                mutableList(def, message).addAll((List<?>) value);
            } else if (def.type == MESSAGE && isPresent(def, message)) {
                set(def, message, merged(def, get(def, message), value));
            } else {
                set(def, message, value);
            }
        }
    }

    public void makeImmutable(Object message)
    {
        for (FieldDef def : fields) {
            if (def.isList()) {
                ((MutableList<?>) get(def, message)).makeImmutable();
            }
        }
    }

    public boolean isEqual(Object a, Object b)
    {
        for (FieldDef def : fields) {
            boolean present = isPresent(def, a);
            if (present != isPresent(def, b)) {
                return false;
            }
            if (present && !Objects.equals(get(def, a), get(def, b))) {
                return false;
            }
        }
        return true;
    }

    public int computeHashCode(Object message)
    {
        int hash = 779 + message.getClass().getName().hashCode();
        for (FieldDef def : fields) {
            if (isPresent(def, message)) {
                hash = 37 * hash + def.number;
                hash = 53 * hash + Objects.hashCode(get(def, message));
            }
        }
        return hash;
    }

    public void print(Object message, StringBuilder sb, int indent)
    {
        for (FieldDef def : fields) {
            if (!isPresent(def, message)) {
                continue;
            }
            Object value = get(def, message);
            for (Object element : def.isList() ? (List<?>) value : java.util.Collections.singletonList(value)) {
                sb.append('\n');
                for (int i = 0; i < indent; i++) {
                    sb.append(' ');
                }
                // Prints the Java field name as declared and strings without escaping;
                // protobuf-lite's toString names fields from their accessor methods in snake case
                // and escapes string text.
                sb.append(def.field.getName());
                if (element instanceof AbstractMessage) {
                    sb.append(" {");
                    MessageSchemas.INSTANCE.schemaFor(element.getClass()).print(element, sb, indent + 2);
                    sb.append('\n');
                    for (int i = 0; i < indent; i++) {
                        sb.append(' ');
                    }
                    sb.append('}');
                } else {
                    sb.append(": ").append(element instanceof String ? "\"" + element + "\"" : element);
                }
            }
        }
    }
}
