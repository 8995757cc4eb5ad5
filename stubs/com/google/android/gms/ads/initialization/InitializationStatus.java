/* Stand-in for the Google Mobile Ads SDK: the status handed to the completion listener. */
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the real status reports each adapter's status by name.
 */
public class InitializationStatus {
}
