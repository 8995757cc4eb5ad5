/*
 * Stand-in for a shrunk Google ads-SDK internal: reads the offline signal tables,
 * offline_signal_contents (serialized_proto_data: a signal record) and offline_signal_statistics
 * (statistic_name, value).
 */
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;

import java.util.ArrayList;

public final class OfflineSignalTables {
    /** Statistic 0 is failed_requests, 1 total_requests; 0 when the row is missing. */
    public static int readStatistic(SQLiteDatabase db, int statistic) {
        return (int) statistic(db, statistic == 0 ? "failed_requests" : "total_requests");
    }

    /** The time of the last successful request, 0 when never. */
    public static long readLastSuccessfulRequestTime(SQLiteDatabase db) {
        return statistic(db, "last_successful_request_time");
    }

    /** The stored signal records; unreadable ones are skipped. */
    public static ArrayList<SignalRecord> readSignals(SQLiteDatabase db) {
        ArrayList<SignalRecord> signals = new ArrayList<>();
        try (Cursor cursor = db.query("offline_signal_contents", new String[] {"serialized_proto_data"},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                try {
                    signals.add(SignalRecord.fromJson(cursor.getString(0)));
                } catch (JSONException e) {
                    android.util.Log.w("Ads", "Unreadable offline signal", e);
                }
            }
        }
        return signals;
    }

    private static long statistic(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.query("offline_signal_statistics", new String[] {"value"},
                "statistic_name = ?", new String[] {name}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }
}
