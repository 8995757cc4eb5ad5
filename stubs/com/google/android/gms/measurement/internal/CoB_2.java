/*
 * Stand-in for the analytics SDK's shrunk client core: it holds the context, clock, settings, logger,
 * preference store and worker that the client-side classes reach through it, and the components its
 * start-up (app.dispatch.DispatchRunnable kind 24) makes and sets up.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import app.measurement.AppSettings;
import app.measurement.Clock;
import app.measurement.EventSink;
import app.measurement.SessionState;
import app.measurement.WorkerComponent;
import java.util.concurrent.atomic.AtomicInteger;
import measurement.EventComponent;

public final class CoB_2 implements EventSink
{
    public final Context aux;
    public final Clock coV = new Clock();
    // When the core was made, by its clock.
    public final long PrN = coV.currentTimeMillis();
    public final AppSettings aUM = new AppSettings(this);
    // Whether this core runs inside the measurement service rather than in a client.
    public final boolean inService;
    // Components made for this core, and how many of them have initialized.
    public int PRn;
    public final AtomicInteger prN = new AtomicInteger();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementPrefs prefs;
    private final MeasurementWorker worker = new MeasurementWorker(this);
    private final ScreenTracker screens = new ScreenTracker();
    private final EventFrontend frontend = new EventFrontend(this);
    // How names are written into log messages.
    public final Names COR = new Names();
    private final nUR_2 utils = new nUR_2(this);
    private final SessionState session = new SessionState(this);
    // The app facts; start-up makes them afresh and loads them.
    public AUK_2 nuY_3 = new AUK_2(this);
    private final LaunchState launch = new LaunchState(this);
    // The connection to the measurement service; start-up makes it afresh.
    public nuF_2 nUR;
    private final WorkerComponent engagement = new WorkerComponent(this);
    // The components start-up makes (event component, local store) and the two it sets up in full.
    public EventComponent NUT;
    public coU_2 NuE;
    public final coU_2 cOP = new coU_2(this);
    public final coU_2 AUK = new coU_2(this);
    // The GMP app id the embedding host gives the core in place of the app's own; none here.
    public String Aux;
    // Whether start-up has run.
    public volatile boolean NuU;
    private final app.ads.SystemInfo systemInfo = new app.ads.SystemInfo();

    public CoB_2(Context context, boolean inService)
    {
        this.aux = context;
        this.inService = inService;
        this.prefs = new MeasurementPrefs(this, context);
    }

    // The core of the measurement service, started on its worker.
    public static CoB_2 nUR(Context context, Object unused, Object unused2)
    {
        CoB_2 core = new CoB_2(context.getApplicationContext(), true);
        core.coU().post(new app.dispatch.DispatchRunnable(core, new measurement.StartupConfig(core.PrN, null)));
        return core;
    }

    public boolean Aux()
    {
        return inService;
    }

    // Whether this core sends what is stored: the service's core does.
    public boolean AUZ()
    {
        return inService;
    }

    public MeasurementLogger aUM()
    {
        return logger;
    }

    public MeasurementWorker coU()
    {
        return worker;
    }

    public MeasurementPrefs NuE()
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
    public MeasurementLogger getLogger()
    {
        return logger;
    }

    @Override
    public MeasurementWorker getThreadGuard()
    {
        return worker;
    }

    @Override
    public app.ads.SystemInfo getSystemInfo()
    {
        return systemInfo;
    }

    public Context AuN()
    {
        return aux;
    }

    public Clock CoY()
    {
        return coV;
    }

    public AppSettings CoB()
    {
        return aUM;
    }

    public nUR_2 NUL()
    {
        return utils;
    }

    public SessionState cOC()
    {
        return session;
    }

    public AUK_2 COX()
    {
        return nuY_3;
    }

    public LaunchState COZ()
    {
        return launch;
    }

    public Names nuF()
    {
        return COR;
    }

    // The preference store, which also keeps the last engagement time.
    public MeasurementPrefs coV()
    {
        return prefs;
    }

    public synchronized nuF_2 nUH()
    {
        if (nUR == null) {
            nUR = new nuF_2(this);
        }
        return nUR;
    }

    // The engagement component.
    public WorkerComponent NUI()
    {
        return engagement;
    }

    public static final class Names
    {
        public String AuN(String userPropertyName)
        {
            return userPropertyName;
        }

        public String AUZ(String eventName)
        {
            return eventName;
        }

        public String aUx(Object event)
        {
            return String.valueOf(event);
        }
    }
}
