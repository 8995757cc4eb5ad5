/* Stand-in for a shrunk Google ads-SDK internal: the ad format of a signal. */
package com.google.android.gms.internal.ads;

public enum AdFormatType {
    AD_FORMAT_TYPE_UNSPECIFIED, BANNER, INTERSTITIAL, NATIVE_APP_INSTALL, REWARD_BASED_VIDEO_AD
}
