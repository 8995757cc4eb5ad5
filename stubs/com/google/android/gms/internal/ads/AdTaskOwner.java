/* Stand-in for a shrunk Google ads-SDK internal: the owner of a background ad task; only named as a type. */
package com.google.android.gms.internal.ads;

public class AdTaskOwner {
}
