/* Stand-in for a shrunk Google ads-SDK internal: the native JS side of an ad web view, through its bridge. */
package com.google.android.gms.internal.ads;

import java.util.Map;

public class NativeJs {
    /** Sends a named message with its params to the native JS. */
    public interface Bridge {
        void send(String name, Map params);
    }

    public final Bridge bridge;

    public NativeJs(Bridge bridge) {
        this.bridge = bridge;
    }
}
