/* Stand-in for a shrunk Google ads-SDK internal: keeps the last value handed to it (set). */
package com.google.android.gms.internal.ads;

public class ValueSlot {
    public SlotValue value;

    public static void set(ValueSlot target, SlotValue value) {
        synchronized (target) {
            target.value = value;
        }
    }
}
