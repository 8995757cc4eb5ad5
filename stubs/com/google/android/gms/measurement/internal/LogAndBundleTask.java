/*
 * Stand-in for the analytics SDK's shrunk log-and-bundle task, run on the engine's worker for the
 * measurement service's binder: the event is logged for the app, and the answer is the event bundle
 * (the app's id and the event as it is stored) as bytes.
 */
package com.google.android.gms.measurement.internal;

import app.measurement.BundleCodec;
import app.measurement.EventEntry;
import app.measurement.MeasurementServiceImpl;
import app.measurement.proto.AppInfo;
import app.measurement.proto.EventBundle;
import java.util.concurrent.Callable;
import measurement.MeasurementService;

public final class LogAndBundleTask implements Callable<byte[]>
{
    private final MeasurementServiceImpl service;
    private final BundleCodec event;
    private final String appId;

    public LogAndBundleTask(MeasurementServiceImpl service, BundleCodec event, String appId)
    {
        this.service = service;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public byte[] call()
    {
        MeasurementService engine = service.engine;
        engine.initStorage();
        engine.dispatchEvent(event, appId);
        EventEntry entry = new EventEntry(engine.core, event.origin, appId, event.name, event.timestamp, 0L, event.params.toBundle());
        return EventBundle.newBuilder().setAppInfo(AppInfo.newBuilder().setAppId(appId).build()).addEvent(engine.getProtoUtils().toEvent(entry)).build().toByteArray();
    }
}
