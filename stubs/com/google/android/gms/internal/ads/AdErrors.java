/* Stand-in for a shrunk Google ads-SDK internal: turns a failed source's status into the error parcel sent to remote listeners. */
package com.google.android.gms.internal.ads;

import app.ads.AdErrorParcel;
import app.source.ApiSource;

public final class AdErrors {
    public static AdErrorParcel toErrorParcel(status.AdStatus status) {
        return new AdErrorParcel(status.code, status.message, "com.google.android.gms.ads");
    }

    public static AdErrorParcel toErrorParcel(ApiSource source) {
        return new AdErrorParcel(source.code, source.message, "com.google.android.gms.ads");
    }
}
