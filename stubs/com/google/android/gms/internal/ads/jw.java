/* Stand-in for a shrunk Google ads-SDK internal: an extractor's track output; only named as a type so far. */
package com.google.android.gms.internal.ads;

public interface jw {
}
