package app.ads;

/**
 * Validates that an integer is a supported {@link com.google.android.gms.internal.ads.AdInitiator}.
 */
public final class AdTypeValidator implements IntValidator {
    public static final IntValidator INSTANCE = new AdTypeValidator();

    /**
     * Accepts exactly 0 through 11, one value per AdInitiator constant in the switch. Negative numbers
     * and anything above 11 leave found null, so they are rejected. When adding a type, a case
     * must be added here as well, or the new value is reported invalid.
     */
    @Override
    public final boolean isValid(int type) {
        com.google.android.gms.internal.ads.AdInitiator found = null;
        switch (type) {
            case 0:
                found = com.google.android.gms.internal.ads.AdInitiator.AD_INITIATER_UNSPECIFIED;
                break;
            case 1:
                found = com.google.android.gms.internal.ads.AdInitiator.BANNER;
                break;
            case 2:
                found = com.google.android.gms.internal.ads.AdInitiator.DFP_BANNER;
                break;
            case 3:
                found = com.google.android.gms.internal.ads.AdInitiator.INTERSTITIAL;
                break;
            case 4:
                found = com.google.android.gms.internal.ads.AdInitiator.DFP_INTERSTITIAL;
                break;
            case 5:
                found = com.google.android.gms.internal.ads.AdInitiator.NATIVE_EXPRESS;
                break;
            case 6:
                found = com.google.android.gms.internal.ads.AdInitiator.AD_LOADER;
                break;
            case 7:
                found = com.google.android.gms.internal.ads.AdInitiator.REWARD_BASED_VIDEO_AD;
                break;
            case 8:
                found = com.google.android.gms.internal.ads.AdInitiator.BANNER_SEARCH_ADS;
                break;
            case 9:
                found = com.google.android.gms.internal.ads.AdInitiator.GOOGLE_MOBILE_ADS_SDK_ADAPTER;
                break;
            case 10:
                found = com.google.android.gms.internal.ads.AdInitiator.APP_OPEN;
                break;
            case 11:
                found = com.google.android.gms.internal.ads.AdInitiator.REWARDED_INTERSTITIAL;
                break;
        }
        return found != null;
    }
}
