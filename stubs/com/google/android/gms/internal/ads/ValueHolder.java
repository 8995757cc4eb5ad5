/* Stand-in for a shrunk Google ads-SDK internal: holds one value, e.g. a version record to log. */
package com.google.android.gms.internal.ads;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
