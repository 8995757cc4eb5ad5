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

public final class MeasurementCore implements EventSink
{
    public final Context context;
    public final Clock clock = new Clock();
    // When the core was made, by its clock.
    public final long startTime = clock.currentTimeMillis();
    public final AppSettings settings = new AppSettings(this);
    // Whether this core runs inside the measurement service rather than in a client.
    public final boolean inService;
    // Components made for this core, and how many of them have initialized.
    public int componentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementPrefs prefs;
    private final MeasurementWorker worker = new MeasurementWorker(this);
    private final ScreenTracker screens = new ScreenTracker();
    private final EventFrontend frontend = new EventFrontend(this);
    // How names are written into log messages.
    public final Names names = new Names();
    private final MeasurementUtils utils = new MeasurementUtils(this);
    private final SessionState session = new SessionState(this);
    // The app facts; start-up makes them afresh and loads them.
    public AppIdentity appIdentity = new AppIdentity(this);
    private final LaunchState launch = new LaunchState(this);
    // The connection to the measurement service; start-up makes it afresh.
    public MeasurementServiceClient serviceClient;
    private final WorkerComponent engagement = new WorkerComponent(this);
    // The components start-up makes (event component, local store) and the two it sets up in full.
    public EventComponent eventComponent;
    public CoreComponent localStore;
    public final CoreComponent cOP = new CoreComponent(this);
    public final CoreComponent AUK = new CoreComponent(this);
    // The GMP app id the embedding host gives the core in place of the app's own; none here.
    public String gmpAppIdOverride;
    // Whether start-up has run.
    public volatile boolean started;
    private final app.ads.SystemInfo systemInfo = new app.ads.SystemInfo();

    public MeasurementCore(Context context, boolean inService)
    {
        this.context = context;
        this.inService = inService;
        this.prefs = new MeasurementPrefs(this, context);
    }

    // The core of the measurement service, started on its worker.
    public static MeasurementCore createServiceCore(Context context, Object unused, Object unused2)
    {
        MeasurementCore core = new MeasurementCore(context.getApplicationContext(), true);
        core.getWorker().post(new app.dispatch.DispatchRunnable(core, new measurement.StartupConfig(core.startTime, null)));
        return core;
    }

    // Whether measurement is enabled: in the service's core it is.
    public boolean isEnabled()
    {
        return inService;
    }

    // Whether this core sends what is stored: the service's core does.
    public boolean canUpload()
    {
        return inService;
    }

    public MeasurementWorker getWorker()
    {
        return worker;
    }

    // The preference store, which also keeps the last engagement time.
    public MeasurementPrefs getPrefs()
    {
        return prefs;
    }

    public ScreenTracker getScreenTracker()
    {
        return screens;
    }

    public EventFrontend getFrontend()
    {
        return frontend;
    }

    @Override
    public Context getContext()
    {
        return context;
    }

    @Override
    public Clock getClock()
    {
        return clock;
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

    public AppSettings getSettings()
    {
        return settings;
    }

    public MeasurementUtils getUtils()
    {
        return utils;
    }

    public SessionState getSession()
    {
        return session;
    }

    public AppIdentity getAppIdentity()
    {
        return appIdentity;
    }

    public LaunchState getLaunchState()
    {
        return launch;
    }

    public Names getNames()
    {
        return names;
    }

    public synchronized MeasurementServiceClient getServiceClient()
    {
        if (serviceClient == null) {
            serviceClient = new MeasurementServiceClient(this);
        }
        return serviceClient;
    }

    // The engagement component.
    public WorkerComponent getEngagement()
    {
        return engagement;
    }

    public static final class Names
    {
        public String formatUserProperty(String userPropertyName)
        {
            return userPropertyName;
        }

        public String formatEvent(String eventName)
        {
            return eventName;
        }

        public String formatLoggedEvent(Object event)
        {
            return String.valueOf(event);
        }
    }
}
