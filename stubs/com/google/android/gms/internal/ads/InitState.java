/* Stand-in for a shrunk Google ads-SDK internal: the SDK's initialisation state, with the status handed to the init listener. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitState {
    public final InitializationStatus status;

    public InitState(InitializationStatus status) {
        this.status = status;
    }
}
