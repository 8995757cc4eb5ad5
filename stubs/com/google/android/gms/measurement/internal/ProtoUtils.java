/* Stand-in for the analytics SDK's shrunk proto utilities of the engine: hashes, gzips and dumps messages, turns stored events into messages and reads and sets event parameters and user properties. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;
import app.measurement.AppMetadata;
import app.measurement.BundleCodec;
import app.measurement.Checks;
import app.measurement.EventEntry;
import app.measurement.proto.BundleBuilder;
import app.measurement.proto.Event;
import app.measurement.proto.EventProtoBuilder;
import app.measurement.proto.EventParam;
import app.measurement.proto.EventParamBuilder;
import app.measurement.proto.InvalidMessageException;
import app.measurement.proto.MessageBuilder;
import app.measurement.proto.UserPropertyBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import measurement.MeasurementService;

public final class ProtoUtils extends Checks
{
    // The host core and the engine.
    public final MeasurementCore core;
    public final MeasurementService engine;

    public ProtoUtils(MeasurementService engine)
    {
        super(engine);
        this.core = engine.core;
        this.engine = engine;
    }

    public static List<Long> toWords(BitSet bits)
    {
        List<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }

    // The first 8 bytes of the data's MD5 digest as a long.
    public long md5Hash(byte[] data)
    {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            long hash = 0L;
            for (int i = 0; i < 8; i++) {
                hash = (hash << 8) | (digest[i] & 0xff);
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] gzip(byte[] data) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(data);
        gzip.close();
        return bytes.toByteArray();
    }

    public String toLogString(Object message)
    {
        return message == null ? "null" : message.toString();
    }

    // A stored event as a message: its name, time, the time of the one before it, and its parameters.
    public Event toEvent(EventEntry entry)
    {
        EventProtoBuilder builder = Event.newBuilder().setName(entry.name).setTimestamp(entry.timestamp).setPreviousTimestamp(entry.previousTimestamp);
        Bundle params = entry.params.bundle;
        for (String key : params.keySet()) {
            EventParamBuilder param = EventParam.newBuilder().setName(key);
            if (setValue(param, params.get(key))) {
                builder.addParam(param.build());
            }
        }
        return builder.build();
    }

    private static boolean setValue(EventParamBuilder param, Object value)
    {
        if (value instanceof String) {
            param.setStringValue((String) value);
        } else if (value instanceof Long || value instanceof Integer) {
            param.setLongValue(((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            param.setDoubleValue(((Number) value).doubleValue());
        } else {
            return false;
        }
        return true;
    }

    public void setUserPropertyValue(UserPropertyBuilder builder, Object value)
    {
        if (value instanceof String) {
            builder.setStringValue((String) value);
        } else if (value instanceof Long || value instanceof Integer) {
            builder.setLongValue(((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            builder.setDoubleValue(((Number) value).doubleValue());
        }
    }

    // Whether time is unset or more than interval away from now.
    public boolean isOutsideInterval(long time, long interval)
    {
        return time == 0L || interval <= 0L || Math.abs(core.clock.currentTimeMillis() - time) > interval;
    }

    // Whether the app has an id that events can be sent under.
    public static boolean hasAppId(BundleCodec event, AppMetadata metadata)
    {
        return !TextUtils.isEmpty(metadata.gmpAppId) || !TextUtils.isEmpty(metadata.admobAppId);
    }

    public static <B extends MessageBuilder> B mergeFrom(B builder, byte[] data) throws InvalidMessageException
    {
        try {
            builder.mergeFrom(data);
            return builder;
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidMessageException(e);
        }
    }

    public static EventParam findParam(Event event, String name)
    {
        return findParam(event.getParamList(), name);
    }

    public static EventParam findParam(List<EventParam> params, String name)
    {
        for (EventParam param : params) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    // A parameter's value: its string, long or double, or null when the event lacks it.
    public static Object getParamValue(Event event, String name)
    {
        EventParam param = findParam(event, name);
        if (param == null) {
            return null;
        }
        if (param.hasStringValue()) {
            return param.getStringValue();
        }
        if (param.hasLongValue()) {
            return param.getLongValue();
        }
        if (param.hasDoubleValue()) {
            return param.getDoubleValue();
        }
        return null;
    }

    // Sets a parameter, replacing one of the same name.
    public static void setParam(EventProtoBuilder event, String name, Object value)
    {
        EventParamBuilder param = EventParam.newBuilder().setName(name);
        setValue(param, value);
        List<EventParam> params = event.getParamList();
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).getName().equals(name)) {
                event.setParam(i, param.build());
                return;
            }
        }
        event.addParam(param.build());
    }

    public static void setParam(EventProtoBuilder event, String name, long value)
    {
        setParam(event, name, (Object) Long.valueOf(value));
    }

    // The index of the bundle's user property of that name, or -1.
    public static int indexOfUserProperty(BundleBuilder bundle, String name)
    {
        for (int i = 0; i < bundle.getUserPropertyCount(); i++) {
            if (name.equals(bundle.getUserProperty(i).getName())) {
                return i;
            }
        }
        return -1;
    }
}
