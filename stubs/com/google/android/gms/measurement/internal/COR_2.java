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

public final class COR_2
{
    // The core the store belongs to.
    public final CoB_2 Aux;
    public final SharedPreferences AUZ;
    // The time the cached deep-link URI was saved.
    public final LongPref NUT;
    // The cached deep-link URI.
    public final StringPref nUR;
    // The first-open time.
    public final LongPref AuN;
    // The app instance id.
    public final StringPref aUM;
    // The active feature rollouts.
    public final StringPref NuE;
    // Whether start-up has run to its end once.
    public final BooleanPref coV;
    // The default event parameters.
    public final BundlePref nuY;
    // When the user last engaged with the app.
    public final LongPref engagementTime;

    public COR_2(CoB_2 owner, Context context)
    {
        this.Aux = owner;
        this.AUZ = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.NUT = new LongPref("deep_link_retrieval_time");
        this.nUR = new StringPref("deep_link_uri");
        this.AuN = new LongPref("first_open_time");
        this.aUM = new StringPref("app_instance_id");
        this.NuE = new StringPref("rollouts");
        this.coV = new BooleanPref("start_completed");
        this.nuY = new BundlePref("default_event_parameters");
        this.engagementTime = new LongPref("last_engagement_time");
    }

    public void cOP(long time)
    {
        engagementTime.Aux(time);
    }

    /** Checks that the caller runs on the core's worker. */
    public void AUZ()
    {
        Aux.coU().checkOnWorker();
    }

    public SharedPreferences cOC()
    {
        return AUZ;
    }

    /** Whether consent from the given source may replace the stored one: a lower or equal source wins. */
    public boolean NUT(int source)
    {
        return source <= AUZ.getInt("consent_source", 100);
    }

    /** The stored consent; neither storage set when none is stored. */
    public AppFieldSet COX()
    {
        return AppFieldSet.parse(AUZ.getString("consent_settings", "G1"));
    }

    /** The stored measurement-enabled setting, null when none is stored. */
    public Boolean COZ()
    {
        return AUZ.contains("measurement_enabled") ? AUZ.getBoolean("measurement_enabled", true) : null;
    }

    public void nuF(Boolean enabled)
    {
        SharedPreferences.Editor editor = AUZ.edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void NuE(boolean deferred)
    {
        AUZ.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public final class LongPref
    {
        public final String key;

        LongPref(String key)
        {
            this.key = key;
        }

        public long aux()
        {
            return AUZ.getLong(key, 0L);
        }

        public void Aux(long value)
        {
            AUZ.edit().putLong(key, value).apply();
        }
    }

    public final class StringPref
    {
        public final String key;

        StringPref(String key)
        {
            this.key = key;
        }

        public String aux()
        {
            return AUZ.getString(key, null);
        }

        public void Aux(String value)
        {
            AUZ.edit().putString(key, value).apply();
        }
    }

    public final class BooleanPref
    {
        public final String key;

        BooleanPref(String key)
        {
            this.key = key;
        }

        public void aux(boolean value)
        {
            AUZ.edit().putBoolean(key, value).apply();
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

        public Bundle aux()
        {
            Bundle bundle = new Bundle();
            try {
                JSONArray entries = new JSONArray(AUZ.getString(key, "[]"));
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
                Aux.aUM().errorLogger.logWithArg("Error loading bundle from preferences", e);
            }
            return bundle;
        }

        public void Aux(Bundle bundle)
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
                Aux.aUM().errorLogger.logWithArg("Error storing bundle in preferences", e);
            }
            AUZ.edit().putString(key, entries.toString()).apply();
        }
    }
}
