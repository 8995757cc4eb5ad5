/*
 * Stand-in for an ads SDK internal (not in the tree): what the offline signal upload needs (context,
 * settings, session id, reporters, version), and the record of how many signals were uploaded.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.SignalRecord;
import com.google.android.gms.internal.ads.SdkEventLogger;

import java.util.List;

public class OfflineSignalStore {
    public final Context context;
    public final zzg adSettings;
    public final String sessionId;
    public final EventReporter eventReporter;
    public final SdkEventLogger logger;
    public final SdkVersionInfo versionInfo;

    public OfflineSignalStore(Context context, zzg adSettings, String sessionId, EventReporter eventReporter,
                              SdkEventLogger logger, SdkVersionInfo versionInfo) {
        this.context = context;
        this.adSettings = adSettings;
        this.sessionId = sessionId;
        this.eventReporter = eventReporter;
        this.logger = logger;
        this.versionInfo = versionInfo;
    }

    /** Adds the number of signals uploaded to the uploaded_signals statistic. */
    public static void recordSignals(SQLiteDatabase db, List<SignalRecord> signals) {
        db.execSQL("UPDATE offline_signal_statistics SET value = value + ? WHERE statistic_name = ?",
                new Object[] {signals.size(), "uploaded_signals"});
        if (db.compileStatement("SELECT changes()").simpleQueryForLong() == 0) {
            ContentValues row = new ContentValues();
            row.put("statistic_name", "uploaded_signals");
            row.put("value", signals.size());
            db.insert("offline_signal_statistics", null, row);
        }
    }
}
