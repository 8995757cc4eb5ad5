/* Stand-in for a shrunk Google ads-SDK internal: hands caption sample data to the caption track outputs. */
package com.google.android.gms.internal.ads;

import app.ads.ParsableBuffer;

public class CeaUtil {
    public static void consume(long timeUs, ParsableBuffer data, TrackOutput[] outputs) {
        for (TrackOutput output : outputs) {
            if (output != null) {
                output.sampleData(timeUs, data);
            }
        }
    }
}
