/* Stand-in for a shrunk Google ads-SDK internal: the SDK's initialisation state, with the status handed to the init listener (AUK). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class r4_2 {
    public final InitializationStatus AUK;

    public r4_2(InitializationStatus status) {
        this.AUK = status;
    }
}
