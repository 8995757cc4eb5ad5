/* Stand-in for a shrunk Google ads-SDK internal: an item holding a pending value until it is cleared. */
package com.google.android.gms.internal.ads;

public class ClearableHolder {
    public Object value;
}
