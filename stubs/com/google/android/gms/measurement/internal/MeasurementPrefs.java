/*
 * Stand-in for the analytics SDK's shrunk preference store: values kept in the app's
 * SharedPreferences (deep link, first open, app instance id, rollouts, default event parameters,
 * consent and its source, measurement enabled and collection deferral), read and written on the core's
 * worker.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.measurement.AppFieldSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MeasurementPrefs
{
    // The core the store belongs to.
    public final MeasurementCore owner;
    public final SharedPreferences sharedPreferences;
    // The time the cached deep-link URI was saved.
    public final LongPref deepLinkRetrievalTime;
    // The cached deep-link URI.
    public final StringPref deepLinkUri;
    // The first-open time.
    public final LongPref firstOpenTime;
    // The app instance id.
    public final StringPref appInstanceId;
    // The active feature rollouts.
    public final StringPref rollouts;
    // Whether start-up has run to its end once.
    public final BooleanPref startCompleted;
    // The default event parameters.
    public final BundlePref defaultEventParameters;
    // When the user last engaged with the app.
    public final LongPref engagementTime;

    public MeasurementPrefs(MeasurementCore owner, Context context)
    {
        this.owner = owner;
        this.sharedPreferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.deepLinkRetrievalTime = new LongPref("deep_link_retrieval_time");
        this.deepLinkUri = new StringPref("deep_link_uri");
        this.firstOpenTime = new LongPref("first_open_time");
        this.appInstanceId = new StringPref("app_instance_id");
        this.rollouts = new StringPref("rollouts");
        this.startCompleted = new BooleanPref("start_completed");
        this.defaultEventParameters = new BundlePref("default_event_parameters");
        this.engagementTime = new LongPref("last_engagement_time");
    }

    public void setEngagementTime(long time)
    {
        engagementTime.set(time);
    }

    /** Checks that the caller runs on the core's worker. */
    public void checkOnWorker()
    {
        owner.getWorker().checkOnWorker();
    }

    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }

    /** Whether consent from the given source may replace the stored one: a lower or equal source wins. */
    public boolean canReplaceConsent(int source)
    {
        return source <= sharedPreferences.getInt("consent_source", 100);
    }

    /** The stored consent; neither storage set when none is stored. */
    public AppFieldSet getConsent()
    {
        return AppFieldSet.parse(sharedPreferences.getString("consent_settings", "G1"));
    }

    /** The stored measurement-enabled setting, null when none is stored. */
    public Boolean getMeasurementEnabled()
    {
        return sharedPreferences.contains("measurement_enabled") ? sharedPreferences.getBoolean("measurement_enabled", true) : null;
    }

    public void setMeasurementEnabled(Boolean enabled)
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void setDeferredCollection(boolean deferred)
    {
        sharedPreferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public final class LongPref
    {
        public final String key;

        LongPref(String key)
        {
            this.key = key;
        }

        public long get()
        {
            return sharedPreferences.getLong(key, 0L);
        }

        public void set(long value)
        {
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }

    public final class StringPref
    {
        public final String key;

        StringPref(String key)
        {
            this.key = key;
        }

        public String get()
        {
            return sharedPreferences.getString(key, null);
        }

        public void set(String value)
        {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public final class BooleanPref
    {
        public final String key;

        BooleanPref(String key)
        {
            this.key = key;
        }

        public void set(boolean value)
        {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    /** A bundle of String, Long and Double values, kept as JSON. */
    public final class BundlePref
    {
        public final String key;

        BundlePref(String key)
        {
            this.key = key;
        }

        public Bundle get()
        {
            Bundle bundle = new Bundle();
            try {
                JSONArray entries = new JSONArray(sharedPreferences.getString(key, "[]"));
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String name = entry.getString("n");
                    String type = entry.getString("t");
                    if ("l".equals(type)) {
                        bundle.putLong(name, entry.getLong("v"));
                    } else if ("d".equals(type)) {
                        bundle.putDouble(name, entry.getDouble("v"));
                    } else {
                        bundle.putString(name, entry.getString("v"));
                    }
                }
            } catch (JSONException e) {
                owner.getLogger().errorLogger.logWithArg("Error loading bundle from preferences", e);
            }
            return bundle;
        }

        public void set(Bundle bundle)
        {
            JSONArray entries = new JSONArray();
            try {
                for (String name : bundle.keySet()) {
                    Object value = bundle.get(name);
                    if (value == null) {
                        continue;
                    }
                    String type = value instanceof Long ? "l" : value instanceof Double ? "d" : "s";
                    entries.put(new JSONObject().put("n", name).put("t", type).put("v", value));
                }
            } catch (JSONException e) {
                owner.getLogger().errorLogger.logWithArg("Error storing bundle in preferences", e);
            }
            sharedPreferences.edit().putString(key, entries.toString()).apply();
        }
    }
}
