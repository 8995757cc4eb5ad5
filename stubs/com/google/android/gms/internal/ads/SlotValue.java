/* Stand-in for a shrunk Google ads-SDK internal: a value handed to a ValueSlot; only named as a type. */
package com.google.android.gms.internal.ads;

public class SlotValue {
}
