/*
 * Stand-in for an app-set-id internal (not in the tree): keeps the app set ID in shared
 * preferences; the ID expires 390 days after it was last used (refreshExpiry).
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    static final long EXPIRY_MS = 390L * 24 * 60 * 60 * 1000;

    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** When the stored ID expires; -1 when none was used yet. */
    public long getExpiryTime() {
        long lastUsed = getPreferences(context).getLong("app_set_id_last_used_time", -1L);
        return lastUsed == -1L ? -1L : lastUsed + EXPIRY_MS;
    }

    public static void refreshExpiry(Context context) throws AppSetException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
