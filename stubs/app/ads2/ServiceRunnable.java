/*
 * Stand-in for the analytics SDK's service task (missing from the first commit) that the measurement
 * service's binder (app.measurement.MeasurementServiceImpl) runs on the engine's worker: logs an event,
 * sets or removes a user property, sets or clears a conditional user property, or stores an app's
 * default event parameters.
 */
package app.ads2;

import android.os.Bundle;

import app.measurement.AppMetadata;
import app.measurement.BundleCodec;
import app.measurement.ConditionalProperty;
import app.measurement.MeasurementServiceImpl;
import app.measurement.UserAttributeParcel;
import measurement.MeasurementService;

public final class ServiceRunnable implements Runnable
{
    private final MeasurementServiceImpl service;
    private final Object request;
    private final Object metadata;

    public ServiceRunnable(MeasurementServiceImpl service, BundleCodec event, AppMetadata metadata)
    {
        this(service, (Object) event, metadata);
    }

    public ServiceRunnable(MeasurementServiceImpl service, UserAttributeParcel attribute, AppMetadata metadata)
    {
        this(service, (Object) attribute, metadata);
    }

    public ServiceRunnable(MeasurementServiceImpl service, ConditionalProperty property, AppMetadata metadata)
    {
        this(service, (Object) property, metadata);
    }

    // An app's default event parameters, by its package.
    public ServiceRunnable(MeasurementServiceImpl service, String packageName, Bundle params)
    {
        this(service, (Object) params, packageName);
    }

    private ServiceRunnable(MeasurementServiceImpl service, Object request, Object metadata)
    {
        this.service = service;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public void run()
    {
        MeasurementService engine = service.engine;
        engine.initStorage();
        if (request instanceof BundleCodec) {
            engine.handleEvent((BundleCodec) request, (AppMetadata) metadata);
        } else if (request instanceof UserAttributeParcel) {
            UserAttributeParcel attribute = (UserAttributeParcel) request;
            if (attribute.getValue() == null) {
                engine.removeUserProperty(attribute, (AppMetadata) metadata);
            } else {
                engine.setUserProperty(attribute, (AppMetadata) metadata);
            }
        } else if (request instanceof ConditionalProperty) {
            ConditionalProperty property = (ConditionalProperty) request;
            if (property.userProperty.getValue() == null) {
                engine.clearConditionalProperty(property, (AppMetadata) metadata);
            } else {
                engine.setConditionalProperty(property, (AppMetadata) metadata);
            }
        } else {
            engine.getDatabase().saveDefaultEventParams((String) metadata, (Bundle) request);
        }
    }
}
