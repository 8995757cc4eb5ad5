/*
 * Saves a deep-link uri in preferences together with the time it was saved. It also reports
 * whether that saved time exists and is older than the cachedUriMaxAge flag.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.MeasurementCore;

import java.util.Iterator;

public final class ReferrerTracker {
	public final MeasurementCore measurement;

	public ReferrerTracker(MeasurementCore measurement) {
		this.measurement = measurement;
	}

	public final boolean hasTimestamp() {
		return this.measurement.getPrefs().deepLinkRetrievalTime.get() > 0L;
	}

	/**
	 * Example: saved at 10000, max age 5000 and now 16000 gives 6000 > 5000, so true; with no
	 * saved time the result is false.
	 */
	public final boolean isTimestampExpired() {
		final boolean hasTimestamp = this.hasTimestamp();
		boolean expired = false;
		if (hasTimestamp) {
			if (!(this.measurement.clock.currentTimeMillis() - this.measurement.getPrefs().deepLinkRetrievalTime.get() > this.measurement.settings.getLong(null, Flags.cachedUriMaxAge)))
                expired = false;
			else
                expired = true;
		}
		return expired;
	}

	/**
	 * Does nothing when isEnabled() is true or params is empty. An empty path becomes "auto". The uri
	 * and its timestamp are saved together.
	 */
	public final void saveUri(final String path, Bundle params) {
        // Must run on the worker thread.
        this.measurement.getWorker().checkOnWorker();
        if (!this.measurement.isEnabled()) {
            String uriString;
            // Empty params leave uriString null, so nothing is stored.
            if (params.isEmpty()) {
				uriString = null;
			} else {
				String pathOrAuto = path;
				if (path.isEmpty()) pathOrAuto = "auto";
				final Uri.Builder builder = new Uri.Builder().path(pathOrAuto);
				final Iterator<String> itr = params.keySet().iterator();
				while (itr.hasNext()) {
					final String key = itr.next();
					builder.appendQueryParameter(key, params.getString(key));
				}
				// Example: path "" with params {a: "b"} builds "auto?a=b".
				uriString = builder.build().toString();
			}
			if (!TextUtils.isEmpty(uriString)) {
                this.measurement.getPrefs().deepLinkUri.set(uriString);
                this.measurement.getPrefs().deepLinkRetrievalTime.set(this.measurement.clock.currentTimeMillis());
                return;
            }
        }
	}
}
