/* Stand-in for a shrunk Google ads-SDK internal: the remote show callback of a loader session. */
package com.google.android.gms.internal.ads;

import app.ads.LoaderSession;

public class RemoteShowCallback {
    public final LoaderSession session;

    public RemoteShowCallback(LoaderSession session) {
        this.session = session;
    }
}
