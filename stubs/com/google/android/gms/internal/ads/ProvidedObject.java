/* Stand-in for a shrunk Google ads-SDK internal: an object a component provides; only named as a type. */
package com.google.android.gms.internal.ads;

public interface ProvidedObject {
}
