/* Stand-in for the analytics SDK's shrunk config telemetry holder: INSTANCE.get() is the recorder, which counts the configs handled and logs each. */
package app.measurement.proto;

import android.util.Log;

public final class Telemetry
{
    public static final Telemetry INSTANCE = new Telemetry();
    private final Recorder recorder = new Recorder();

    private Telemetry()
    {
    }

    public Recorder get()
    {
        return recorder;
    }

    public static final class Recorder
    {
        private int count;

        public synchronized void record()
        {
            count++;
            Log.v("FA", "Config handled, count " + count);
        }
    }
}
