/* Stand-in for the analytics SDK's upload scheduler of the engine (missing from the first commit): the upload job, alarm and in-process timer that start the next upload, with what cancels them. */
package app.measurement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.measurement.internal.MeasurementCore;
import measurement.MeasurementService;

public final class UploadManager extends Checks
{
    public final MeasurementCore core;
    public final MeasurementService engine;
    public final AlarmManager alarmManager;
    private TimeoutTask timer;

    public UploadManager(MeasurementService engine)
    {
        super(engine);
        this.core = engine.core;
        this.engine = engine;
        this.alarmManager = (AlarmManager) core.context.getSystemService(Context.ALARM_SERVICE);
    }

    // Scheduling needs the manager started; it starts only once.
    public void initialize()
    {
        checkInitialized();
    }

    public TimeoutTask getTimer()
    {
        if (timer == null) {
            timer = new TimeoutTask(this, engine);
        }
        return timer;
    }

    public int getJobId()
    {
        return ("measurement" + core.context.getPackageName()).hashCode();
    }

    public PendingIntent getAlarmIntent()
    {
        Intent intent = new Intent("com.google.android.gms.measurement.UPLOAD").setClassName(core.context, "com.google.android.gms.measurement.AppMeasurementReceiver");
        return PendingIntent.getBroadcast(core.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    // The timer has fired: the job and the alarm are not needed any more.
    public void cancelJobAndAlarm()
    {
        if (alarmManager != null) {
            alarmManager.cancel(getAlarmIntent());
        }
        JobScheduler jobs = (JobScheduler) core.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobs != null) {
            jobs.cancel(getJobId());
        }
    }

    public void cancel()
    {
        checkInitialized();
        core.getLogger().verboseLogger.log("Unscheduling upload");
        cancelJobAndAlarm();
        getTimer().cancel();
    }
}
