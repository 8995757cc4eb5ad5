/* Stand-in for a shrunk Google ads-SDK internal: the signals of a loader session; only named as a type so far. */
package com.google.android.gms.internal.ads;

public class se {
}
