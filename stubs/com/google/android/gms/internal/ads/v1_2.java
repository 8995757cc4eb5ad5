/* Stand-in for a shrunk Google ads-SDK internal: the SDK version sent with an upload (major, minor, kind). */
package com.google.android.gms.internal.ads;

public class v1_2 implements qt.Message {
    public int major;
    public int minor;
    public int kind;

    public static qt<v1_2> nuY() {
        return new qt<>(new v1_2());
    }

    public static void nUH(v1_2 v, int major) { v.major = major; }
    public static void NUI(v1_2 v, int minor) { v.minor = minor; }
    public static void NUL(v1_2 v, int kind) { v.kind = kind; }

    @Override
    public v1_2 copy() {
        v1_2 c = new v1_2();
        c.major = major;
        c.minor = minor;
        c.kind = kind;
        return c;
    }
}
