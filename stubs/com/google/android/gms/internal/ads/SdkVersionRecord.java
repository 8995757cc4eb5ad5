/* Stand-in for a shrunk Google ads-SDK internal: the SDK version sent with an upload (major, minor, kind). */
package com.google.android.gms.internal.ads;

public class SdkVersionRecord implements MessageBuilder.Message {
    public int major;
    public int minor;
    public int kind;

    public static MessageBuilder<SdkVersionRecord> newBuilder() {
        return new MessageBuilder<>(new SdkVersionRecord());
    }

    public static void setMajor(SdkVersionRecord v, int major) { v.major = major; }
    public static void setMinor(SdkVersionRecord v, int minor) { v.minor = minor; }
    public static void setKind(SdkVersionRecord v, int kind) { v.kind = kind; }

    @Override
    public SdkVersionRecord copy() {
        SdkVersionRecord c = new SdkVersionRecord();
        c.major = major;
        c.minor = minor;
        c.kind = kind;
        return c;
    }
}
