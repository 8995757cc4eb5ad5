/* Stand-in for the Google Mobile Ads SDK: an error with its code, message and domain. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message) {
        this(code, message, "com.google.android.gms.ads");
    }

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    /** The error as the parcel sent to remote listeners. */
    public app.ads.AdErrorParcel zza() {
        return new app.ads.AdErrorParcel(code, message, domain);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
