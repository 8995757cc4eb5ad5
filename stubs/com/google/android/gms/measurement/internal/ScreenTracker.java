/* Stand-in for the analytics SDK's shrunk screen tracker: keeps the record of the screen last resumed. */
package com.google.android.gms.measurement.internal;

import app.measurement.ActivityRecord;

public final class ScreenTracker
{
    public volatile ActivityRecord current;

    // The current screen; the flag asks for it only when it was already sent (unused here).
    public ActivityRecord getCurrentScreen(boolean sentOnly)
    {
        return current;
    }
}
