/* Stand-in for a shrunk Google ads-SDK internal: the SDK's state for error reports: its context and version. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SdkState {
    public final Context context;
    public final String version;

    public SdkState(Context context, String version) {
        this.context = context;
        this.version = version;
    }
}
