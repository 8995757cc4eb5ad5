/* Stand-in for a shrunk Google ads-SDK internal: a value handed to a dn; only named as a type. */
package com.google.android.gms.internal.ads;

public class ol {
}
