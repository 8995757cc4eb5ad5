/* Stand-in for the analytics SDK's preference store of the engine (missing from the first commit): the device's ids and the engine's times, kept in SharedPreferences; names the engine reads one time by share its value. */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import com.google.android.gms.measurement.internal.MeasurementCore;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import measurement.MeasurementService;

public final class AdIdProvider extends Checks
{
    public final MeasurementCore host;
    private final SharedPreferences prefs;
    public final Timer dayOffset;
    public final Timer startTime;
    // When the last upload started.
    public final Timer lastUploadStart;
    public final Timer lastUploadAttempt;
    // When the last upload succeeded.
    public final Timer uploadTimer;
    // When the last config fetch failed, and when it was last throttled.
    public final Timer configFailureTime;
    public final Timer fetchTimer;
    public final Timer configBackoffTime;
    public final Timer retryTimer;

    public AdIdProvider(MeasurementService engine)
    {
        super(engine);
        this.host = engine.core;
        this.prefs = host.context.getSharedPreferences("com.google.android.gms.measurement.engine", Context.MODE_PRIVATE);
        this.dayOffset = new Timer("midnight_offset");
        this.startTime = new Timer("first_open_time");
        this.lastUploadStart = new Timer("last_upload_attempt");
        this.lastUploadAttempt = lastUploadStart;
        this.uploadTimer = new Timer("last_upload");
        this.configFailureTime = new Timer("last_config_failure");
        this.fetchTimer = configFailureTime;
        this.configBackoffTime = new Timer("last_config_backoff");
        this.retryTimer = configBackoffTime;
    }

    private String storedId(String key)
    {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    // The app's Firebase installation id: made once and kept.
    public String getFirebaseInstanceId(String appId)
    {
        checkThread();
        return storedId("firebase_instance_id:" + appId);
    }

    // The advertising id and whether ad tracking is limited; with ad storage denied, none.
    public Pair<String, Boolean> getAdvertisingId(String appId, AppFieldSet consent)
    {
        checkThread();
        if (!consent.isAdStorageGranted()) {
            return new Pair<>("", Boolean.FALSE);
        }
        // In this stub the advertising id is a random UUID kept in the app's preferences, and
        // tracking is always reported as not limited. The real SDK instead asks Google Play
        // services' advertising-id client for the device's id and its limit-ad-tracking setting.
        return new Pair<>(storedId("advertising_id"), Boolean.FALSE);
    }

    public Pair<String, Boolean> getAdIdInfo(String appId, AppFieldSet consent)
    {
        return getAdvertisingId(appId, consent);
    }

    // The MD5 of the advertising id, as hex.
    public String getDeviceIdHash(String appId)
    {
        checkThread();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(storedId("advertising_id").getBytes());
            return String.format(Locale.US, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public final class Timer
    {
        public final String key;

        Timer(String key)
        {
            this.key = key;
        }

        public long get()
        {
            return prefs.getLong(key, 0L);
        }

        public void set(long value)
        {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
