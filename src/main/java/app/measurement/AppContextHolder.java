/*
 * Keeps the application-level Context obtained from any given Context, throwing
 * NullPointerException when getApplicationContext returns null.
 */
package app.measurement;

import android.content.Context;

import java.util.Objects;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "null reference");
        this.appContext = applicationContext;
    }

}
