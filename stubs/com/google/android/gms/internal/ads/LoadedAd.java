/* Stand-in for a shrunk Google ads-SDK internal: the loaded ad a view request answers; only named as a type. */
package com.google.android.gms.internal.ads;

public interface LoadedAd {
}
