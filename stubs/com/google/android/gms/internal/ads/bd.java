/* Stand-in for a shrunk Google ads-SDK internal: the SDK's state for error reports: its context and version. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class bd {
    public final Context auX;
    public final String AuN;

    public bd(Context context, String version) {
        this.auX = context;
        this.AuN = version;
    }
}
