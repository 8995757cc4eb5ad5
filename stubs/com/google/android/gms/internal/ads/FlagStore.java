/* Stand-in for a shrunk Google ads-SDK internal: the flag store; answers a flag's stored value, else its default. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ConcurrentHashMap;

import app.ads.Flag;

public class FlagStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public <T> void set(Flag<T> flag, T value) {
        values.put(flag.key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Flag<T> flag) {
        Object value = values.get(flag.key);
        return value != null ? (T) value : flag.defaultValue;
    }

    public <T> T get(Flag<T> flag) {
        return getValue(flag);
    }

    public <T> T read(Flag<T> flag) {
        return getValue(flag);
    }
}
