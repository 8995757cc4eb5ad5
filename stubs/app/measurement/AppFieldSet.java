/* Stand-in for the analytics SDK's consent settings of one app (missing from the first commit): ad and analytics storage, each granted, denied or unset (unset counts as granted), kept as a string "G1" plus one character each. */
package app.measurement;

import android.os.Bundle;

public final class AppFieldSet
{
    // Neither storage set.
    public static final AppFieldSet defaultSet = new AppFieldSet(null, null);
    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public AppFieldSet(Boolean adStorage, Boolean analyticsStorage)
    {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static AppFieldSet parse(String settings)
    {
        if (settings == null || !settings.startsWith("G1")) {
            return new AppFieldSet(null, null);
        }
        return new AppFieldSet(valueAt(settings, 2), valueAt(settings, 3));
    }

    public static AppFieldSet fromString(String settings)
    {
        return parse(settings);
    }

    // The storages a bundle grants or denies, as "ad_storage" and "analytics_storage" set to "granted" or "denied".
    public static AppFieldSet fromBundle(Bundle bundle)
    {
        return new AppFieldSet(valueOf(bundle.getString("ad_storage")), valueOf(bundle.getString("analytics_storage")));
    }

    private static Boolean valueOf(String value)
    {
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    private static Boolean valueAt(String settings, int index)
    {
        if (settings.length() <= index) {
            return null;
        }
        char c = settings.charAt(index);
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    // Each storage this set leaves unset takes the other set's value.
    public AppFieldSet merge(AppFieldSet other)
    {
        return new AppFieldSet(adStorage != null ? adStorage : other.adStorage, analyticsStorage != null ? analyticsStorage : other.analyticsStorage);
    }

    public String serialize()
    {
        return "G1" + charOf(adStorage) + charOf(analyticsStorage);
    }

    public String toSettingsString()
    {
        return serialize();
    }

    private static char charOf(Boolean value)
    {
        return value == null ? '-' : value ? '1' : '0';
    }

    public boolean isAdStorageGranted()
    {
        return adStorage == null || adStorage;
    }

    public boolean isAdStorageAllowed()
    {
        return isAdStorageGranted();
    }

    public boolean allowsAdId()
    {
        return isAdStorageGranted();
    }

    public boolean isAnalyticsStorageGranted()
    {
        return analyticsStorage == null || analyticsStorage;
    }

    public boolean isAnalyticsStorageAllowed()
    {
        return isAnalyticsStorageGranted();
    }

    public boolean allowsAppInstanceId()
    {
        return isAnalyticsStorageGranted();
    }

    public boolean isStorageGranted()
    {
        return isAnalyticsStorageGranted();
    }

    public boolean isAnalyticsAllowed()
    {
        return isAnalyticsStorageGranted();
    }

    // Whether this set denies a storage the previous one granted: what was stored under it must go.
    public boolean requiresReset(AppFieldSet previous)
    {
        return !isAdStorageGranted() && previous.isAdStorageGranted() || !isAnalyticsStorageGranted() && previous.isAnalyticsStorageGranted();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof AppFieldSet && serialize().equals(((AppFieldSet) other).serialize());
    }

    @Override
    public int hashCode()
    {
        return serialize().hashCode();
    }

    @Override
    public String toString()
    {
        return serialize();
    }
}
