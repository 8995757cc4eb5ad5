/* Stand-in for a shrunk Google ads-SDK internal: a reporting task: its reporter, event formatter, context and settings. */
package com.google.android.gms.internal.ads;

import app.ads.EventContext;
import app.ads.EventFormatter;
import app.ads.EventReporter;

public class me {
    public EventReporter nUH;
    public EventFormatter NuU;
    public EventContext NUT;
    public dj nuY;
}
