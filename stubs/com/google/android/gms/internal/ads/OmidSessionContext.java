/* Stand-in for a shrunk Google ads-SDK internal: the context of an OMID session; only named as a type. */
package com.google.android.gms.internal.ads;


public class OmidSessionContext {
}
