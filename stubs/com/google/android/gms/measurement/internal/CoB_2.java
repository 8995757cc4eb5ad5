/*
 * Stand-in for the analytics SDK's shrunk client core: it holds the context, clock, settings, logger,
 * preference store and worker that the client-side classes reach through it.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import app.measurement.AppSettings;
import app.measurement.Clock;
import app.measurement.EventSink;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoB_2 implements EventSink
{
    public final Context aux;
    public final Clock coV = new Clock();
    public final AppSettings aUM = new AppSettings();
    // Whether this core runs inside the measurement service rather than in a client.
    public final boolean inService;
    // Components made for this core, and how many of them have initialized.
    public int PRn;
    public final AtomicInteger prN = new AtomicInteger();
    private final CoY_2 logger = new CoY_2();
    private final COR_2 prefs;
    private final coV_2 worker = new coV_2(this);
    private final ScreenTracker screens = new ScreenTracker();
    private final EventFrontend frontend = new EventFrontend(this);

    public CoB_2(Context context, boolean inService)
    {
        this.aux = context;
        this.inService = inService;
        this.prefs = new COR_2(this, context);
    }

    public boolean Aux()
    {
        return inService;
    }

    public CoY_2 aUM()
    {
        return logger;
    }

    public coV_2 coU()
    {
        return worker;
    }

    public COR_2 NuE()
    {
        return prefs;
    }

    public ScreenTracker NuU()
    {
        return screens;
    }

    public EventFrontend NUT()
    {
        return frontend;
    }

    @Override
    public Context getContext()
    {
        return aux;
    }

    @Override
    public Clock getClock()
    {
        return coV;
    }

    @Override
    public CoY_2 getLogger()
    {
        return logger;
    }

    @Override
    public coV_2 getThreadGuard()
    {
        return worker;
    }
}
