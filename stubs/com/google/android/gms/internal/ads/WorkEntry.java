/* Stand-in for a shrunk Google ads-SDK internal: an entry of an WorkQueue queue; only named as a type. */
package com.google.android.gms.internal.ads;

public class WorkEntry {
}
