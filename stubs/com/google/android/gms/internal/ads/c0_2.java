/* Stand-in for a shrunk Google ads-SDK internal: hands caption sample data to the caption track outputs. */
package com.google.android.gms.internal.ads;

import app.ads.ParsableBuffer;

public class c0_2 {
    public static void aUx(long timeUs, ParsableBuffer data, jw[] outputs) {
        for (jw output : outputs) {
            if (output != null) {
                output.sampleData(timeUs, data);
            }
        }
    }
}
