/*
 * Stand-in for the analytics SDK's shrunk client front end: keeps the events the client logs, in
 * order, writes each to the log and hands it to the registered event listeners; keeps the app
 * instance id read at start-up, the measurement-enabled setting and the consent in effect; the errors
 * it reports come back as "_err" events it logs.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

import app.measurement.AppFieldSet;
import app.measurement.ReferrerTracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class EventFrontend
{
    // The core the front end belongs to.
    public final MeasurementCore owner;
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    public final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();
    // The app instance id read from the preferences at start-up.
    public final AtomicReference<String> storedIdRef = new AtomicReference<>();
    public final ReferrerTracker referrerTracker;
    public volatile boolean collecting;
    // Where the checks of what the app sets report errors: this front end.
    public final HostedComponent errorCallback = new HostedComponent(this);
    public volatile AppFieldSet consent;

    public EventFrontend(MeasurementCore owner)
    {
        this.owner = owner;
        this.referrerTracker = new ReferrerTracker(owner);
    }

    public void logEvent(String origin, String name, Bundle params)
    {
        events.add(new Object[] {origin, name, params});
        Log.println(Log.DEBUG, MeasurementLogger.TAG, "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, owner.clock.currentTimeMillis());
        }
    }

    /** Registers a listener for the events logged from now on; a listener already registered is not added twice. */
    public void registerListener(OnEventListener listener)
    {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Checks that the caller runs on the core's worker. */
    public void verifyThread()
    {
        owner.getWorker().checkOnWorker();
    }

    /** Checks that the front end belongs to a core. */
    public void verifyState()
    {
        if (owner == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Stores the setting when asked to persist it, and starts or stops collecting. */
    public void setMeasurementEnabled(Boolean enabled, boolean persist)
    {
        verifyThread();
        owner.getLogger().debugLogger.logWithTwoArgs("Setting app measurement enabled (FE)", enabled, persist);
        if (persist) {
            owner.getPrefs().setMeasurementEnabled(enabled);
        }
        collecting = enabled == null || enabled;
    }

    /** Stores the consent with its source. */
    public void setConsent(AppFieldSet settings, int source, long time)
    {
        owner.getLogger().debugLogger.logWithThreeArgs("Setting consent, source, time", settings, source, time);
        owner.getPrefs().sharedPreferences.edit().putString("consent_settings", settings.serialize()).putInt("consent_source", source).apply();
    }

    /** Puts the consent in effect. */
    public void applyConsent(AppFieldSet settings)
    {
        consent = settings;
    }

    public void onCollectionEnabled()
    {
        collecting = true;
        owner.getLogger().debugLogger.log("Collection enabled");
    }
}
