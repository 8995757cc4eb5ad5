/* Stand-in for the analytics SDK's shrunk client front end: keeps the events the client logs, in order, and writes each to the log. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventFrontend
{
    public final List<Object[]> events = new CopyOnWriteArrayList<>();

    public void cOC(String origin, String name, Bundle params)
    {
        events.add(new Object[] {origin, name, params});
        Log.println(Log.DEBUG, CoY_2.TAG, "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
