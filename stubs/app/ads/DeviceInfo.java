/* Stand-in for an ads SDK internal (not in the tree): facts of the device: its SDK version. */
package app.ads;

public final class DeviceInfo {
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;
}
