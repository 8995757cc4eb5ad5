/* Stand-in for the analytics SDK's settings (missing from the first commit): a setting answers its flag, unless the app's remote config (the source) holds a value under the flag's name; the app's manifest settings are its meta-data. */
package app.measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.android.gms.measurement.internal.MeasurementCore;

public final class AppSettings
{
    // The core the settings belong to.
    public final MeasurementCore owner;
    // The per-app config values; set when the engine starts.
    public ConfigSource source;

    public AppSettings(MeasurementCore owner)
    {
        this.owner = owner;
    }

    // A boolean the app's manifest sets as meta-data; null when it sets none.
    public Boolean getBoolean(String key)
    {
        try {
            Bundle metaData = owner.context.getPackageManager().getApplicationInfo(owner.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || !metaData.containsKey(key) ? null : metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Whether the manifest asks to defer analytics collection.
    public boolean isDeferredCollection()
    {
        return Boolean.TRUE.equals(getBoolean("google_analytics_deferred_collection"));
    }

    // Whether the settings are the measurement service's own.
    public boolean isServiceMode()
    {
        return owner.inService;
    }

    private String override(String appId, Flag<?> flag)
    {
        return appId == null || source == null ? null : source.getConfigValue(appId, flag.name);
    }

    public long getLong(String appId, Flag<Long> flag)
    {
        String value = override(appId, flag);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // not a number: the flag's own value
            }
        }
        return flag.get(null);
    }

    public int getInt(String appId, Flag<Integer> flag)
    {
        String value = override(appId, flag);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // not a number: the flag's own value
            }
        }
        return flag.get(null);
    }

    public int getLimit(String appId, Flag<Integer> flag)
    {
        return getInt(appId, flag);
    }

    public String getValue(String appId, Flag<String> flag)
    {
        return flag.get(override(appId, flag));
    }

    public boolean isFlagEnabled(String appId, Flag<Boolean> flag)
    {
        String value = override(appId, flag);
        return value != null ? "1".equals(value) : flag.get(null);
    }

    public boolean isEnabled(String appId, Flag<Boolean> flag)
    {
        return isFlagEnabled(appId, flag);
    }

    public boolean isFeatureEnabled(String appId, Flag<Boolean> flag)
    {
        return isFlagEnabled(appId, flag);
    }

    public boolean getBoolean(String appId, Flag<Boolean> flag)
    {
        return isFlagEnabled(appId, flag);
    }

    // How many parameters an event keeps, and how many event names an app may use: 25 and 500, clamped.
    public int getAppSetting(String appId)
    {
        return Math.max(25, Math.min(100, intValue(appId, "measurement.max_event_params", 25)));
    }

    public int getMaxEventParams(String appId)
    {
        return getAppSetting(appId);
    }

    // The client's limit: no app's config applies.
    public int getMaxEventParams()
    {
        return getMaxEventParams(null);
    }

    public int getMaxEventNames(String appId)
    {
        return Math.max(500, Math.min(2000, intValue(appId, "measurement.max_event_names", 500)));
    }

    private int intValue(String appId, String name, int fallback)
    {
        String value = appId == null || source == null ? null : source.getConfigValue(appId, name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean isIdCollectionEnabled(String appId)
    {
        return !"0".equals(appId == null || source == null ? null : source.getConfigValue(appId, "measurement.id_collection"));
    }

    public boolean isEventSamplingEnabled(String appId)
    {
        return "1".equals(appId == null || source == null ? null : source.getConfigValue(appId, "measurement.event_sampling_enabled"));
    }

    // A system property read the way the SDK reads debug settings.
    public String getString(String key, String fallback)
    {
        return System.getProperty(key, fallback);
    }

    // The versions this stand-in reports as the measurement SDK's.
    public long getGmpVersion()
    {
        return 1L;
    }

    public long getClientVersion()
    {
        return 1L;
    }

    public long getVersion()
    {
        return getClientVersion();
    }

    // How long a fetched config stays fresh, and how far from now a bundle may lie.
    public static long getConfigTtl()
    {
        return Flags.CONFIG_REFRESH_INTERVAL.get(null);
    }

    public static long getMaxUploadTime()
    {
        return Flags.UPLOAD_PROCESSING_WINDOW.get(null);
    }
}
