/* Stand-in for a shrunk Google ads-SDK internal: the remote load callback of a loader session. */
package com.google.android.gms.internal.ads;

import app.ads.LoaderSession;

public class RemoteLoadCallback {
    public final LoaderSession session;

    public RemoteLoadCallback(LoaderSession session) {
        this.session = session;
    }
}
