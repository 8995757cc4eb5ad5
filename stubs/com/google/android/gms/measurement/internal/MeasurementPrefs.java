/* Stand-in for the analytics SDK's shrunk preference store: values kept in the app's SharedPreferences. */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementPrefs
{
    public final SharedPreferences prefs;
    // The time the cached deep-link URI was saved.
    public final LongPref NUT;
    // The cached deep-link URI.
    public final StringPref nUR;
    // When the user last engaged with the app.
    public final LongPref engagementTime;

    public MeasurementPrefs(Context context)
    {
        this.prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.NUT = new LongPref("deep_link_retrieval_time");
        this.nUR = new StringPref("deep_link_uri");
        this.engagementTime = new LongPref("last_engagement_time");
    }

    public void cOP(long time)
    {
        engagementTime.Aux(time);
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
            return prefs.getLong(key, 0L);
        }

        public void Aux(long value)
        {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public final class StringPref
    {
        public final String key;

        StringPref(String key)
        {
            this.key = key;
        }

        public void Aux(String value)
        {
            prefs.edit().putString(key, value).apply();
        }
    }
}
