/*
 * Stand-in for the analytics SDK's upload job service (the manifest declares it): the job the engine schedules
 * with action com.google.android.gms.measurement.UPLOAD runs the engine's upload pass on the engine's worker and
 * then finishes.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

import measurement.MeasurementService;

public final class AppMeasurementJobService extends JobService
{
    @Override
    public boolean onStartJob(JobParameters params)
    {
        if (!"com.google.android.gms.measurement.UPLOAD".equals(params.getExtras().getString("action"))) {
            return false;
        }
        MeasurementService engine = MeasurementService.getInstance(this);
        engine.getThreadGuard().post(() -> {
            engine.uploadEvents();
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {
        return false;
    }
}
