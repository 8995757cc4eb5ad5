/* Stand-in for the shrunk Handler on a given looper that delayed tasks post to. */
package app.measurement.proto;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler
{
    public LooperHandler(Looper looper)
    {
        super(looper);
    }
}
