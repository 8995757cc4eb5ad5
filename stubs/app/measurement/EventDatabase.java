/* Stand-in for the analytics SDK's event store (missing from the first commit): an SQLite database of apps, per-name event aggregates, user and conditional properties, raw events and their metadata, the upload queue, audience filters and consent; its own SQL takes values as parameters. */
package app.measurement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Parcel;
import app.ads.BundleHolder;
import app.measurement.proto.AppInfo;
import app.measurement.proto.Event;
import app.measurement.proto.EventBundle;
import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.List;
import measurement.MeasurementService;

public final class EventDatabase extends Checks
{
    private static final String NAME = "google_app_measurement.db";
    private static final int MAX_USER_PROPERTIES = 25;
    private static final int MAX_CONDITIONAL_PROPERTIES = 100;
    private static final String[] TABLES = {
        "apps (app_id TEXT PRIMARY KEY, app_instance_id TEXT, firebase_instance_id TEXT, npa INTEGER, gmp_app_id TEXT, admob_app_id TEXT, firebase_app_id TEXT, session_token TEXT, app_version TEXT, app_version_int INTEGER, app_store TEXT, installer_package TEXT, gmp_version INTEGER, dev_cert_hash INTEGER, measurement_enabled INTEGER, app_instance_token TEXT, android_id INTEGER, ad_id_reporting_enabled INTEGER, ssaid_reporting_enabled INTEGER, client_version INTEGER, dynamite_version INTEGER, upload_time INTEGER, safelisted_events TEXT, device_id_hash TEXT, config_fetched_time INTEGER, failed_config_fetch_time INTEGER, daily_bundles_count INTEGER, daily_events_count INTEGER, daily_error_events_count INTEGER, last_bundle_start_timestamp INTEGER, last_bundle_end_timestamp INTEGER, bundle_index INTEGER, remote_config BLOB, config_last_modified_time TEXT, first_open_count INTEGER)",
        "events (app_id TEXT, name TEXT, lifetime_count INTEGER, current_bundle_count INTEGER, current_session_count INTEGER, last_fire_timestamp INTEGER, last_bundled_timestamp INTEGER, last_bundled_day INTEGER, last_sampled_complex_event_id INTEGER, last_sampling_rate INTEGER, last_exempt_from_sampling INTEGER, PRIMARY KEY (app_id, name))",
        "user_attributes (app_id TEXT, name TEXT, origin TEXT, set_timestamp INTEGER, value BLOB, PRIMARY KEY (app_id, name))",
        "conditional_properties (app_id TEXT, name TEXT, origin TEXT, value BLOB, active INTEGER, trigger_event_name TEXT, trigger_timeout INTEGER, timed_out_event BLOB, creation_timestamp INTEGER, triggered_event BLOB, triggered_timestamp INTEGER, time_to_live INTEGER, expired_event BLOB, PRIMARY KEY (app_id, name))",
        "raw_events (app_id TEXT, name TEXT, timestamp INTEGER, metadata_fingerprint INTEGER, data BLOB, realtime INTEGER)",
        "raw_events_metadata (app_id TEXT, metadata_fingerprint INTEGER, metadata BLOB, PRIMARY KEY (app_id, metadata_fingerprint))",
        "queue (app_id TEXT, bundle_end_timestamp INTEGER, data BLOB, has_realtime INTEGER, retry_count INTEGER)",
        "daily_counts (app_id TEXT PRIMARY KEY, day INTEGER, events INTEGER, public_events INTEGER, conversions INTEGER, errors INTEGER, realtime INTEGER)",
        "audience_filter_values (app_id TEXT, audience_id INTEGER, current_results BLOB, PRIMARY KEY (app_id, audience_id))",
        "event_filters (app_id TEXT, audience_id INTEGER, filter_id INTEGER, event_name TEXT, session_scoped INTEGER, data BLOB, PRIMARY KEY (app_id, event_name, audience_id, filter_id))",
        "property_filters (app_id TEXT, audience_id INTEGER, filter_id INTEGER, property_name TEXT, session_scoped INTEGER, data BLOB, PRIMARY KEY (app_id, property_name, audience_id, filter_id))",
        "main_event_params (app_id TEXT, event_id TEXT, children_to_process INTEGER, main_event BLOB, PRIMARY KEY (app_id))",
        "default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB)",
        "consent_settings (app_id TEXT PRIMARY KEY, consent_state TEXT)",
    };
    // The host core, under the names the engine reads it by.
    public final MeasurementCore owner;
    public final MeasurementCore host;
    public final MeasurementCore appContext;
    private final SQLiteOpenHelper helper;

    public EventDatabase(MeasurementService engine)
    {
        super(engine);
        this.owner = engine.core;
        this.host = owner;
        this.appContext = owner;
        this.helper = new SQLiteOpenHelper(owner.context, NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db)
            {
                for (String table : TABLES) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
            {
            }
        };
    }

    public SQLiteDatabase getWritableDatabase()
    {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase()
    {
        return getWritableDatabase();
    }

    // Opens the store, creating its tables on first use.
    public void prepare()
    {
        checkThread();
        getWritableDatabase();
    }

    public void beginTransaction()
    {
        checkInitialized();
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful()
    {
        checkInitialized();
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransactionSuccess()
    {
        setTransactionSuccessful();
    }

    public void endTransaction()
    {
        checkInitialized();
        getWritableDatabase().endTransaction();
    }

    // The checks a write of the queue makes first.
    public void beginWrite()
    {
        checkThread();
    }

    public void endWrite()
    {
        checkInitialized();
    }

    public void setWriteFlag()
    {
        checkThread();
    }

    public long queryLong(String sql, String[] args, long fallback)
    {
        Cursor cursor = getWritableDatabase().rawQuery(sql, args);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : fallback;
        } finally {
            cursor.close();
        }
    }

    public long queryLong(String sql, String[] args)
    {
        return queryLong(sql, args, 0L);
    }

    public long queryCount(String sql, String[] args)
    {
        return queryLong(sql, args, 0L);
    }

    // Apps.

    public AppRecord getApp(String appId)
    {
        checkThread();
        Cursor cursor = getWritableDatabase().query("apps", null, "app_id=?", new String[] {appId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            values.remove("remote_config");
            values.remove("config_last_modified_time");
            values.remove("first_open_count");
            return new AppRecord(owner, values);
        } finally {
            cursor.close();
        }
    }

    public AppRecord getAppRecord(String appId)
    {
        return getApp(appId);
    }

    public AppRecord lookupApp(String appId)
    {
        return getApp(appId);
    }

    public void updateApp(AppRecord record)
    {
        checkThread();
        ContentValues values = record.toValues();
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("apps", values, "app_id=?", new String[] {record.getAppId()}) == 0) {
            db.insertOrThrow("apps", null, values);
        }
        record.dirty = false;
    }

    public void saveApp(AppRecord record)
    {
        updateApp(record);
    }

    public void updateAppRecord(AppRecord record)
    {
        updateApp(record);
    }

    // A counter of the app's row, handed back before it is counted up once more.
    public long queryCounter(String appId, String column)
    {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long count = queryLong("select " + column + " from apps where app_id=?", new String[] {appId}, 0L);
            ContentValues values = new ContentValues();
            values.put(column, count + 1);
            if (db.update("apps", values, "app_id=?", new String[] {appId}) == 0) {
                values.put("app_id", appId);
                db.insertOrThrow("apps", null, values);
            }
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    public void storeConfig(String appId, byte[] config, String lastModified)
    {
        checkThread();
        ContentValues values = new ContentValues();
        values.put("remote_config", config);
        values.put("config_last_modified_time", lastModified);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update("apps", values, "app_id=?", new String[] {appId}) == 0) {
            values.put("app_id", appId);
            db.insertOrThrow("apps", null, values);
        }
    }

    // User properties.

    public UserPropertyRecord getUserAttribute(String appId, String name)
    {
        checkThread();
        Cursor cursor = getWritableDatabase().query("user_attributes", new String[] {"origin", "set_timestamp", "value", "name"}, "app_id=? and name=?", new String[] {appId, name}, null, null, null);
        try {
            return cursor.moveToFirst() ? userProperty(appId, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public UserPropertyRecord getUserProperty(String appId, String name)
    {
        return getUserAttribute(appId, name);
    }

    public List<UserPropertyRecord> getUserAttributes(String appId)
    {
        checkThread();
        List<UserPropertyRecord> records = new ArrayList<>();
        Cursor cursor = getWritableDatabase().query("user_attributes", new String[] {"origin", "set_timestamp", "value", "name"}, "app_id=?", new String[] {appId}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                records.add(userProperty(appId, cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    private static UserPropertyRecord userProperty(String appId, Cursor cursor)
    {
        return new UserPropertyRecord(appId, cursor.getString(0), cursor.getString(3), cursor.getLong(1), readValue(cursor, 2));
    }

    // Stores the property; false when it is new and the app already has the most properties it may keep.
    public boolean insertUserAttribute(UserPropertyRecord record)
    {
        checkThread();
        if (getUserAttribute(record.appId, record.name) == null && !record.name.startsWith("_")
                && queryLong("select count(1) from user_attributes where app_id=? and name not like '!_%' escape '!'", new String[] {record.appId}, 0L) >= MAX_USER_PROPERTIES) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", record.appId);
        values.put("origin", record.origin);
        values.put("name", record.name);
        values.put("set_timestamp", record.timestamp);
        putValue(values, "value", record.value);
        getWritableDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

    public boolean insertUserProperty(UserPropertyRecord record)
    {
        return insertUserAttribute(record);
    }

    public boolean saveUserProperty(UserPropertyRecord record)
    {
        return insertUserAttribute(record);
    }

    public boolean upsertUserAttribute(UserPropertyRecord record)
    {
        return insertUserAttribute(record);
    }

    public boolean setUserProperty(UserPropertyRecord record)
    {
        return insertUserAttribute(record);
    }

    public void deleteUserAttribute(String appId, String name)
    {
        checkThread();
        getWritableDatabase().delete("user_attributes", "app_id=? and name=?", new String[] {appId, name});
    }

    public void clearUserProperty(String appId, String name)
    {
        deleteUserAttribute(appId, name);
    }

    // A new session: the session's engagement starts over.
    public void updateSession(String appId, String engagementProperty)
    {
        checkThread();
        deleteUserAttribute(appId, engagementProperty);
        ContentValues values = new ContentValues();
        values.put("current_session_count", 0L);
        getWritableDatabase().update("events", values, "app_id=?", new String[] {appId});
    }

    private static void putValue(ContentValues values, String column, Object value)
    {
        if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.putNull(column);
        }
    }

    private static Object readValue(Cursor cursor, int column)
    {
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(column);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(column);
            default:
                return null;
        }
    }

    // Conditional properties.

    public ConditionalProperty getConditionalProperty(String appId, String name)
    {
        List<ConditionalProperty> found = queryConditionalProperties("app_id=? and name=?", new String[] {appId, name});
        return found.isEmpty() ? null : found.get(0);
    }

    public List<ConditionalProperty> queryConditionalProperties(String where, String[] args)
    {
        checkThread();
        List<ConditionalProperty> properties = new ArrayList<>();
        Cursor cursor = getWritableDatabase().query("conditional_properties", new String[] {"app_id", "origin", "name", "value", "active", "trigger_event_name", "trigger_timeout", "timed_out_event", "creation_timestamp", "triggered_event", "triggered_timestamp", "time_to_live", "expired_event"}, where, args, null, null, "rowid", "1000");
        try {
            while (cursor.moveToNext()) {
                UserAttributeParcel property = new UserAttributeParcel(cursor.getString(2), cursor.getLong(10), readValue(cursor, 3), cursor.getString(1));
                properties.add(new ConditionalProperty(cursor.getString(0), cursor.getString(1), property, cursor.getLong(8), cursor.getInt(4) != 0, cursor.getString(5), readEvent(cursor.getBlob(7)), cursor.getLong(6), readEvent(cursor.getBlob(9)), cursor.getLong(11), readEvent(cursor.getBlob(12))));
            }
        } finally {
            cursor.close();
        }
        return properties;
    }

    // Stores the property; false when it is new and the app already has the most it may keep.
    public boolean saveConditionalProperty(ConditionalProperty property)
    {
        checkThread();
        if (getConditionalProperty(property.appId, property.userProperty.name) == null
                && queryLong("select count(1) from conditional_properties where app_id=?", new String[] {property.appId}, 0L) >= MAX_CONDITIONAL_PROPERTIES) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("app_id", property.appId);
        values.put("origin", property.origin);
        values.put("name", property.userProperty.name);
        putValue(values, "value", property.userProperty.getValue());
        values.put("active", property.active ? 1 : 0);
        values.put("trigger_event_name", property.triggerEventName);
        values.put("trigger_timeout", property.triggerTimeout);
        values.put("timed_out_event", writeEvent(property.timedOutEvent));
        values.put("creation_timestamp", property.creationTimestamp);
        values.put("triggered_event", writeEvent(property.triggeredEvent));
        values.put("triggered_timestamp", property.userProperty.timestamp);
        values.put("time_to_live", property.timeToLive);
        values.put("expired_event", writeEvent(property.expiredEvent));
        getWritableDatabase().insertWithOnConflict("conditional_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

    public boolean upsertConditionalProperty(ConditionalProperty property)
    {
        return saveConditionalProperty(property);
    }

    public void deleteConditionalProperty(String appId, String name)
    {
        checkThread();
        getWritableDatabase().delete("conditional_properties", "app_id=? and name=?", new String[] {appId, name});
    }

    // An app's default event parameters, kept as a parcelled bundle.
    public void saveDefaultEventParams(String appId, Bundle params)
    {
        checkThread();
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(params);
            ContentValues values = new ContentValues();
            values.put("app_id", appId);
            values.put("parameters", parcel.marshall());
            getWritableDatabase().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            parcel.recycle();
        }
    }

    private static byte[] writeEvent(BundleCodec event)
    {
        if (event == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(event.name);
            parcel.writeString(event.origin);
            parcel.writeLong(event.timestamp);
            parcel.writeBundle(event.params == null ? new Bundle() : event.params.bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static BundleCodec readEvent(byte[] data)
    {
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            String name = parcel.readString();
            String origin = parcel.readString();
            long timestamp = parcel.readLong();
            Bundle params = parcel.readBundle(EventDatabase.class.getClassLoader());
            return new BundleCodec(name, new EventParams(params), origin, timestamp);
        } finally {
            parcel.recycle();
        }
    }

    // Event aggregates.

    public EventRow getEvent(String appId, String name)
    {
        checkThread();
        Cursor cursor = getWritableDatabase().query("events", new String[] {"lifetime_count", "current_bundle_count", "current_session_count", "last_fire_timestamp", "last_bundled_timestamp", "last_bundled_day", "last_sampled_complex_event_id", "last_sampling_rate", "last_exempt_from_sampling"}, "app_id=? and name=?", new String[] {appId, name}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new EventRow(appId, name, cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), nullableLong(cursor, 5), nullableLong(cursor, 6), nullableLong(cursor, 7), cursor.isNull(8) ? null : cursor.getLong(8) != 0);
        } finally {
            cursor.close();
        }
    }

    public EventRow getEventRow(String appId, String name)
    {
        return getEvent(appId, name);
    }

    public EventRow getSessionRow(String appId, String name)
    {
        return getEvent(appId, name);
    }

    private static Long nullableLong(Cursor cursor, int column)
    {
        return cursor.isNull(column) ? null : cursor.getLong(column);
    }

    public void updateEvent(EventRow row)
    {
        checkThread();
        ContentValues values = new ContentValues();
        values.put("app_id", row.appId);
        values.put("name", row.name);
        values.put("lifetime_count", row.value);
        values.put("current_bundle_count", row.bundleCount);
        values.put("current_session_count", row.sessionCount);
        values.put("last_fire_timestamp", row.lastEventTimestamp);
        values.put("last_bundled_timestamp", row.lastBundledTimestamp);
        values.put("last_bundled_day", row.timestamp);
        values.put("last_sampled_complex_event_id", row.eventId);
        values.put("last_sampling_rate", row.sampleRate);
        values.put("last_exempt_from_sampling", row.efsFlag == null ? null : row.efsFlag ? 1L : 0L);
        getWritableDatabase().insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateEventRow(EventRow row)
    {
        updateEvent(row);
    }

    public long getEventNameCount(String appId)
    {
        return queryLong("select count(1) from events where app_id=? and name not like '!_%' escape '!'", new String[] {appId}, 0L);
    }

    // Daily counts: a new day starts them over.

    public EventCounts getDailyCounts(long day, String appId, boolean unusedConversions, boolean unusedRealtime)
    {
        return updateDailyCounts(day, appId, 0L, false, false, false, false, false);
    }

    public EventCounts countEvents(long day, String appId, boolean conversions, boolean realtime)
    {
        return getDailyCounts(day, appId, conversions, realtime);
    }

    // Counts increment more events of the kinds flagged, and hands back the day's counts.
    public EventCounts updateDailyCounts(long day, String appId, long increment, boolean event, boolean publicEvent, boolean conversion, boolean error, boolean realtime)
    {
        checkThread();
        EventCounts counts = new EventCounts();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query("daily_counts", new String[] {"day", "events", "public_events", "conversions", "errors", "realtime"}, "app_id=?", new String[] {appId}, null, null, null);
        try {
            if (cursor.moveToFirst() && cursor.getLong(0) == day) {
                counts.eventCount = cursor.getLong(1);
                counts.publicEventCount = cursor.getLong(2);
                counts.conversions = cursor.getLong(3);
                counts.errorEventCount = cursor.getLong(4);
                counts.realtimeEventCount = cursor.getLong(5);
            }
        } finally {
            cursor.close();
        }
        counts.eventCount += event ? increment : 0L;
        counts.publicEventCount += publicEvent ? increment : 0L;
        counts.conversions += conversion ? increment : 0L;
        counts.errorEventCount += error ? increment : 0L;
        counts.realtimeEventCount += realtime ? increment : 0L;
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("day", day);
        values.put("events", counts.eventCount);
        values.put("public_events", counts.publicEventCount);
        values.put("conversions", counts.conversions);
        values.put("errors", counts.errorEventCount);
        values.put("realtime", counts.realtimeEventCount);
        db.insertWithOnConflict("daily_counts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return counts;
    }

    // Raw events and the upload queue.

    // The app whose queued bundles are the oldest: the next to upload.
    public String getNextAppIdToUpload()
    {
        checkThread();
        Cursor cursor = getWritableDatabase().rawQuery("select app_id from queue order by rowid limit 1", null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public String findPendingAppId()
    {
        return getNextAppIdToUpload();
    }

    // Loads into the holder an app's raw events up to maxRowid (all when -1) that share the metadata of the
    // first of them, in a bundle with that metadata's app info and user properties; with no app given, the app
    // of the oldest raw event.
    public void fetchEvents(String appId, long unusedCutoff, long maxRowid, BundleHolder holder)
    {
        checkThread();
        SQLiteDatabase db = getWritableDatabase();
        String rowBound = maxRowid == -1L ? "" : " and rowid <= ?";
        if (appId == null) {
            Cursor first = db.rawQuery("select app_id from raw_events where 1=1" + rowBound + " order by rowid limit 1", maxRowid == -1L ? null : new String[] {String.valueOf(maxRowid)});
            try {
                if (!first.moveToFirst()) {
                    return;
                }
                appId = first.getString(0);
            } finally {
                first.close();
            }
        }
        String[] args = maxRowid == -1L ? new String[] {appId} : new String[] {appId, String.valueOf(maxRowid)};
        Cursor cursor = db.rawQuery("select rowid, name, timestamp, metadata_fingerprint, data from raw_events where app_id = ?" + rowBound + " order by rowid", args);
        try {
            Long fingerprint = null;
            while (cursor.moveToNext()) {
                if (fingerprint == null) {
                    fingerprint = cursor.getLong(3);
                    AppInfo info = readMetadata(appId, fingerprint);
                    if (info == null) {
                        return;
                    }
                    holder.setMetadata(EventBundle.newBuilder().setAppInfo(info).addAllUserProperty(info.getUserPropertiesList()).build());
                } else if (fingerprint != cursor.getLong(3)) {
                    break;
                }
                try {
                    Event event = Event.newBuilder().mergeFrom(cursor.getBlob(4)).setName(cursor.getString(1)).setTimestamp(cursor.getLong(2)).build();
                    holder.add(cursor.getLong(0), event);
                } catch (InvalidProtocolBufferException e) {
                    owner.getLogger().errorLogger.logWithTwoArgs("Data loss. Failed to merge raw event. appId", appId, e);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private AppInfo readMetadata(String appId, long fingerprint)
    {
        Cursor cursor = getWritableDatabase().query("raw_events_metadata", new String[] {"metadata"}, "app_id=? and metadata_fingerprint=?", new String[] {appId, String.valueOf(fingerprint)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return AppInfo.newBuilder().mergeFrom(cursor.getBlob(0)).build();
        } catch (InvalidProtocolBufferException e) {
            owner.getLogger().errorLogger.logWithTwoArgs("Data loss. Failed to merge raw event metadata. appId", appId, e);
            return null;
        } finally {
            cursor.close();
        }
    }

    // Deletes the raw events that went into a bundle, by rowid.
    public void deleteStaleMetadata(List<Long> rowIds)
    {
        checkThread();
        SQLiteDatabase db = getWritableDatabase();
        for (Long rowId : rowIds) {
            db.delete("raw_events", "rowid=?", new String[] {String.valueOf(rowId)});
        }
    }
}
