/*
 * Measures how long ad units stay exposed and reports the durations as analytics events. Begin and
 * end requests are checked for a non-empty id and posted to the worker as ExposureTask objects.
 * endAllExposures logs each tracked unit's time since its start and the overall time since
 * lastExposureTime, then restarts every clock at the given time.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.MeasurementCore;
import com.google.android.gms.measurement.internal.MeasurementUtils;

import java.util.Map;

import androidx.collection.ArrayMap;

public final class AdExposureTracker extends AdTrackerBase {
    public final Map<String, Integer> adUnitCounts = new ArrayMap<>();
    /**
     * Start time per ad unit id; its keys are the units endAllExposures reports, and if it is
     * empty no aggregate exposure is logged.
     */
    public final Map<String, Long> adUnitStartTimes = new ArrayMap<>();
    /**
     * Start of the aggregate exposure window; it moves only while at least one unit start time is
     * held.
     */
    public long lastExposureTime;

    public AdExposureTracker(MeasurementCore appMeasurement) {
        super(appMeasurement);
    }

    /**
     * Invalid ids are rejected on the caller's thread with an error log; valid ones are posted
     * with kind 1, where beginAdUnitExposure posts kind 0.
     */
    public final void endAdUnitExposure(String adUnitId, long timeMillis) {
        if (adUnitId == null || adUnitId.length() == 0) {
            ((MeasurementCore) host).getLogger().errorLogger.log("Ad unit id must be a non-empty string");
        } else {
            ((MeasurementCore) host).getWorker().post(new ExposureTask(this, adUnitId, timeMillis, 1));
        }
    }

    public final void logAdExposure(long timeInAdMillis, ActivityRecord lastResumed) {
        if (lastResumed == null) {
            ((MeasurementCore) host).getLogger().debugLogger.log("Not logging ad exposure. No active activity");
        } else if (timeInAdMillis < 1000) {
            ((MeasurementCore) host).getLogger().debugLogger.logWithArg("Not logging ad exposure. Less than 1000 ms. exposure", Long.valueOf(timeInAdMillis));
        } else {
            // The duration goes under _xt next to the activity's screen params, logged as event
            // _xa with origin am.
            Bundle params = new Bundle();
            params.putLong("_xt", timeInAdMillis);
            MeasurementUtils.putScreenParams(lastResumed, params, true);
            ((MeasurementCore) host).getFrontend().logEvent("am", "_xa", params);
        }
    }

    /**
     * Moves every tracked unit's start to startTime, so the next endAllExposures measures from
     * here.
     */
    public final void resetAdUnitStartTimes(long startTime) {
        for (String adUnitId : adUnitStartTimes.keySet()) {
            adUnitStartTimes.put(adUnitId, Long.valueOf(startTime));
        }
        if (!adUnitStartTimes.isEmpty()) {
            lastExposureTime = startTime;
        }
    }

    public final void beginAdUnitExposure(String adUnitId, long timeMillis) {
        if (adUnitId == null || adUnitId.length() == 0) {
            ((MeasurementCore) host).getLogger().errorLogger.log("Ad unit id must be a non-empty string");
        } else {
            ((MeasurementCore) host).getWorker().post(new ExposureTask(this, adUnitId, timeMillis, 0));
        }
    }

    public final void endAllExposures(long timeMillis) {
        ActivityRecord currentActivity = ((MeasurementCore) host).getScreenTracker().getCurrentScreen(false);
        for (String adUnitId : adUnitStartTimes.keySet()) {
            // Example: a unit started at 2000 with timeMillis 5500 logs 3500 ms; a start of 5000
            // gives 500 ms, which is dropped as under 1000.
            logAdUnitExposure(adUnitId, timeMillis - adUnitStartTimes.get(adUnitId).longValue(), currentActivity);
        }
        if (!adUnitStartTimes.isEmpty()) {
            logAdExposure(timeMillis - lastExposureTime, currentActivity);
        }
        // Restarting the clocks at timeMillis keeps the next call from counting the same interval
        // twice.
        resetAdUnitStartTimes(timeMillis);
    }

    public final void logAdUnitExposure(String adUnitId, long timeInAdUnitMillis, ActivityRecord activityRecord) {
        if (activityRecord == null) {
            ((MeasurementCore) host).getLogger().debugLogger.log("Not logging ad unit exposure. No active activity");
        } else if (timeInAdUnitMillis < 1000) {
            ((MeasurementCore) host).getLogger().debugLogger.logWithArg("Not logging ad unit exposure. Less than 1000 ms. exposure", Long.valueOf(timeInAdUnitMillis));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("_ai", adUnitId);
            bundle.putLong("_xt", timeInAdUnitMillis);
            MeasurementUtils.putScreenParams(activityRecord, bundle, true);
            ((MeasurementCore) host).getFrontend().logEvent("am", "_xu", bundle);
        }
    }
}
