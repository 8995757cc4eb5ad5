/* Stand-in for the analytics SDK's shrunk utilities: the screen parameters an event carries, and the engine's checks and edits of event and user-property names, values and params. */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import app.measurement.ActivityRecord;
import app.measurement.AppRecord;
import app.measurement.BundleCodec;
import app.measurement.EventBuilder;
import app.measurement.EventParams;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import measurement.MeasurementService;

public final class MeasurementUtils extends HostedComponent
{
    // The user properties the SDK sets itself.
    public static final String[] SDK_USER_PROPERTIES = {"_npa", "_sid", "_sno", "_lair", "_id", "_lte", "_se", "_fot", "_fvt", "_lgclid"};
    private static final int MAX_NAME_LENGTH = 24;
    private static final int MAX_VALUE_LENGTH = 36;
    private final MeasurementCore host;
    private SecureRandom random;

    public MeasurementUtils(MeasurementCore host)
    {
        super(host);
        this.host = host;
    }

    // Whether a request names an app id (the GMP one or another); one that names none is logged.
    public boolean checkAppId(String gmpAppId, String otherAppId, String appVersion)
    {
        if (!TextUtils.isEmpty(gmpAppId) || !TextUtils.isEmpty(otherAppId)) {
            return true;
        }
        host.getLogger().warnLogger.logWithArg("Request without an app id. App version", appVersion);
        return false;
    }

    // Puts the screen's name, class and id into the params (unless they have a screen class and
    // overwrite is off); with no screen and overwrite on, takes them out.
    public static void putScreenParams(ActivityRecord screen, Bundle params, boolean overwrite)
    {
        if (screen != null) {
            if (!params.containsKey("_sc") || overwrite) {
                putOrRemove(params, "_sn", screen.screenName);
                putOrRemove(params, "_sc", screen.screenClass);
                params.putLong("_si", screen.id);
            }
        } else if (overwrite) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }

    private static void putOrRemove(Bundle params, String key, String value)
    {
        if (value != null) {
            params.putString(key, value);
        } else {
            params.remove(key);
        }
    }

    // Names that start with "_" are the SDK's own; the rest are the app's (public).
    public static boolean isInternalName(String name)
    {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    public static boolean isPublicName(String name)
    {
        return TextUtils.isEmpty(name) || !name.startsWith("_");
    }

    // Whether the manifest declares the SDK's receiver, and its service.
    public static boolean isReceiverDeclared(Context context)
    {
        return declares(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceDeclared(Context context)
    {
        return declares(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean declares(Context context, String className, boolean service)
    {
        try {
            android.content.ComponentName component = new android.content.ComponentName(context, className);
            PackageManager pm = context.getPackageManager();
            if (service) {
                pm.getServiceInfo(component, 0);
            } else {
                pm.getReceiverInfo(component, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public SecureRandom getSecureRandom()
    {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }

    // Whether app-measurement debugging is on for the app (the system property debug.firebase.analytics.app names it).
    public boolean isDebugModeApp(String appId)
    {
        return !TextUtils.isEmpty(appId) && appId.equals(System.getProperty("debug.firebase.analytics.app"));
    }

    // The day index of a time, shifted by the time zone offset.
    public long getDayIndex(long timestamp, long offsetMinutes)
    {
        return (timestamp + offsetMinutes * 60000L) / 86400000L;
    }

    // Whether the stored GMP or AdMob app id differs from the one given.
    public boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId)
    {
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        if (!TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(storedAdmobAppId)) {
            return !admobAppId.equals(storedAdmobAppId);
        }
        return false;
    }

    public String truncate(String text, int maxLength, boolean ellipsize)
    {
        if (text == null || text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        String cut = text.substring(0, text.offsetByCodePoints(0, maxLength));
        return ellipsize ? cut + "..." : null;
    }

    // 0 for a valid user property name, else the error code: 6 for a missing or malformed name, 2 for a too long one.
    public int checkUserPropertyName(String name)
    {
        if (TextUtils.isEmpty(name) || !Character.isLetter(name.codePointAt(0)) && !name.startsWith("_")) {
            return 6;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return 6;
            }
        }
        return name.codePointCount(0, name.length()) > MAX_NAME_LENGTH ? 2 : 0;
    }

    // 0 for a valid user property value, else 7: text longer than allowed.
    public int checkUserPropertyValue(String name, Object value)
    {
        if (value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) > MAX_VALUE_LENGTH) {
            return 7;
        }
        return 0;
    }

    // The value as stored: longs and doubles as they are, other numbers widened, text kept; anything else is dropped.
    public Object toStoredValue(String name, Object value)
    {
        if (value instanceof Long || value instanceof Double || value instanceof String) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return null;
    }

    public void putValue(Bundle bundle, String key, Object value)
    {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value == null) {
            bundle.remove(key);
        }
    }

    // Adds the parameters every event of a stored app carries: whether it runs a debug build of the client.
    public void addAppParams(Bundle params, AppRecord app)
    {
        if (app != null && !TextUtils.isEmpty(app.getAppInstanceId()) && !params.containsKey("_aiid")) {
            params.putString("_aiid", app.getAppInstanceId());
        }
    }

    // Drops the parameters past the maximum count, in key order.
    public void trimParams(EventBuilder event, int maxParams)
    {
        List<String> keys = new ArrayList<>(new java.util.TreeSet<>(event.bundle.keySet()));
        int kept = 0;
        for (String key : keys) {
            if (key.startsWith("_")) {
                continue;
            }
            if (++kept > maxParams) {
                event.bundle.remove(key);
            }
        }
    }

    // Reports an error back as an "_err" event of the app (through the engine or the client's front end): its code, and the offending param and its length.
    public void reportError(HostedComponent callback, String appId, int errorCode, String paramName, String value, int length)
    {
        Bundle params = new Bundle();
        params.putLong("_err", errorCode);
        if (!TextUtils.isEmpty(paramName)) {
            params.putString(paramName, value);
            params.putLong("_el", length);
        }
        if (callback != null && callback.host instanceof MeasurementService) {
            MeasurementService engine = (MeasurementService) callback.host;
            engine.dispatchEvent(new BundleCodec("_err", new EventParams(params), "auto", host.clock.currentTimeMillis()), appId);
        } else if (callback != null && callback.host instanceof EventFrontend) {
            ((EventFrontend) callback.host).logEvent("auto", "_err", params);
        }
    }

    // An event the engine logs for a conditional property, with its origin and time.
    public BundleCodec createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean copyParams)
    {
        if (checkName && TextUtils.isEmpty(name)) {
            return null;
        }
        Bundle eventParams = params != null && copyParams ? new Bundle(params) : new Bundle();
        eventParams.putString("_o", origin);
        Objects.requireNonNull(appId, "null reference");
        return new BundleCodec(name, new EventParams(eventParams), origin, timestamp);
    }

    // Whether the app holds the permission.
    public boolean hasPermission(String permission)
    {
        return host.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Whether a value fits: text of at most maxLength characters; longer text is logged and refused.
    public boolean checkValueLength(String kind, String name, int maxLength, Object value)
    {
        if (value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) > maxLength) {
            host.getLogger().debugWarnLogger.logWithThreeArgs("Value is too long; discarded. Value kind, name, value length", kind, name, ((String) value).length());
            return false;
        }
        return true;
    }

    // Whether a value is of the kinds an event's params take beyond text and numbers: a bundle, or a list or array of them.
    public boolean isBundleOrList(Object value)
    {
        return value instanceof Bundle || value instanceof ArrayList || value instanceof Parcelable[];
    }
}
