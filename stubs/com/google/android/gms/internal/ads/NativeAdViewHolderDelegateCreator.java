/* Stand-in for a shrunk Google ads-SDK internal: the native-ad view-holder delegate creator interface. */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface NativeAdViewHolderDelegateCreator extends IInterface {
}
