/*
 * Writes the constructor's boolean into a Bundle under "is_gbid"; writeTo throws
 * ClassCastException for anything but a Bundle.
 */
package app.ads;

import android.os.Bundle;

public final class GbidBundleWriter implements BundleWriter {
    public final boolean gbid;

    public GbidBundleWriter(boolean gbid) {
        this.gbid = gbid;
    }

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putBoolean("is_gbid", this.gbid);
    }
}
