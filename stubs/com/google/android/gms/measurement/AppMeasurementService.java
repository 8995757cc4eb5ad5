/*
 * Stand-in for the analytics SDK's measurement service host (the manifest declares it): its binder is
 * the SDK's service binder, app.measurement.MeasurementServiceImpl, over the one analytics engine.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.measurement.MeasurementServiceImpl;
import measurement.MeasurementService;

public final class AppMeasurementService extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        // The intent is ignored here, so every bind gets a binder, unlike the analytics SDK, which
        // returns null for a null intent or for an action other than
        // com.google.android.gms.measurement.START.
        return new MeasurementServiceImpl(MeasurementService.getInstance(this));
    }
}
