/* Stand-in for a shrunk Google ads-SDK internal: an extractor's track output (its format, its sample data). */
package com.google.android.gms.internal.ads;

import app.ads.MediaFormat;
import app.ads.ParsableBuffer;

public interface TrackOutput {
    void format(MediaFormat format);

    void sampleData(long timeUs, ParsableBuffer data);
}
