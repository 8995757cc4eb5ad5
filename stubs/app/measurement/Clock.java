/* Stand-in for the analytics SDK's clock (missing from the first commit): wall-clock time, time since boot and a nanosecond counter. */
package app.measurement;

public class Clock
{
    public long Aux()
    {
        return System.currentTimeMillis();
    }

    public long currentTimeMillis()
    {
        return Aux();
    }

    public long getTime()
    {
        return Aux();
    }

    public long elapsedRealtime()
    {
        return android.os.SystemClock.elapsedRealtime();
    }

    public long aUx()
    {
        return elapsedRealtime();
    }

    public long aux()
    {
        return System.nanoTime();
    }
}
