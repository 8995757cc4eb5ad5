/* Stand-in for a shrunk Google ads-SDK internal: a media data source or extractor; only named as a type. */
package com.google.android.gms.internal.ads;


public interface DataSource {
}
