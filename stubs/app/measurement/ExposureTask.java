/*
 * Stand-in for the analytics SDK's ad-exposure task (missing from the first commit), run on the worker:
 * kind 0 begins an ad unit's exposure, kind 1 ends it and logs the unit's time (and, once no unit is
 * left, the whole ad exposure).
 */
package app.measurement;

import com.google.android.gms.measurement.internal.MeasurementCore;

public final class ExposureTask implements Runnable
{
    private final AdExposureTracker tracker;
    private final String adUnitId;
    private final long timeMillis;
    private final int kind;

    public ExposureTask(AdExposureTracker tracker, String adUnitId, long timeMillis, int kind)
    {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timeMillis = timeMillis;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        MeasurementCore core = (MeasurementCore) tracker.host;
        Integer count = tracker.adUnitCounts.get(adUnitId);
        if (kind == 0) {
            if (tracker.adUnitStartTimes.isEmpty()) {
                tracker.lastExposureTime = timeMillis;
            }
            // A new ad unit always starts being tracked in this stub, with no cap. The Google
            // Analytics SDK logs "Too many ads visible" and ignores a new unit once 100 units are
            // already tracked.
            if (count == null) {
                tracker.adUnitStartTimes.put(adUnitId, timeMillis);
            }
            tracker.adUnitCounts.put(adUnitId, count == null ? 1 : count + 1);
            return;
        }
        if (count == null) {
            core.getLogger().errorLogger.logWithArg("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
            return;
        }
        if (count > 1) {
            tracker.adUnitCounts.put(adUnitId, count - 1);
            return;
        }
        ActivityRecord current = core.getScreenTracker().getCurrentScreen(false);
        tracker.adUnitCounts.remove(adUnitId);
        Long start = tracker.adUnitStartTimes.remove(adUnitId);
        tracker.logAdUnitExposure(adUnitId, timeMillis - start, current);
        if (tracker.adUnitCounts.isEmpty()) {
            tracker.logAdExposure(timeMillis - tracker.lastExposureTime, current);
            tracker.lastExposureTime = 0;
        }
    }
}
