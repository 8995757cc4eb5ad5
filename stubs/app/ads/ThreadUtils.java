/* Stand-in for the shrunk SDK thread helper: tells whether the caller runs on the main looper's thread. */
package app.ads;

import android.os.Looper;

public final class ThreadUtils
{
    private ThreadUtils()
    {
    }

    public static boolean isMainThread()
    {
        return Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
