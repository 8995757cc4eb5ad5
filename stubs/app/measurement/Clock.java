/* Stand-in for the analytics SDK's clock (missing from the first commit): wall-clock time, time since boot and a nanosecond counter. */
package app.measurement;

public class Clock
{
    public long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    public long getTime()
    {
        return currentTimeMillis();
    }

    public long elapsedRealtime()
    {
        return android.os.SystemClock.elapsedRealtime();
    }

    public long nanoTime()
    {
        return System.nanoTime();
    }
}
