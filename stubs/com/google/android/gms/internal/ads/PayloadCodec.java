/* Stand-in for a shrunk Google ads-SDK internal: the codec of an indexed payload; only named as a type. */
package com.google.android.gms.internal.ads;

public interface PayloadCodec {
}
