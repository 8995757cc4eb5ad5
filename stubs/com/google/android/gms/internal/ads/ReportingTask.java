/* Stand-in for a shrunk Google ads-SDK internal: a reporting task: its reporter, event formatter, context and settings. */
package com.google.android.gms.internal.ads;

import app.ads.EventContext;
import app.ads.EventFormatter;
import app.ads.EventReporter;

public class ReportingTask {
    public EventReporter reporter;
    public EventFormatter formatter;
    public EventContext context;
    public AdTaskSettings settings;
}
