/* Stand-in for the analytics SDK's shrunk job-scheduler helper: the hidden JobScheduler.scheduleAsPackage and UserHandle.myUserId, found by reflection (null when the platform lacks them). */
package app.measurement.proto;

import java.lang.reflect.Method;

public final class JobSchedulerCompat
{
    public static final Method scheduleAsPackage = find(android.app.job.JobScheduler.class, "scheduleAsPackage", android.app.job.JobInfo.class, String.class, int.class, String.class);
    public static final Method myUserId = find(android.os.UserHandle.class, "myUserId");

    private JobSchedulerCompat()
    {
    }

    private static Method find(Class<?> type, String name, Class<?>... parameters)
    {
        try {
            return type.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
