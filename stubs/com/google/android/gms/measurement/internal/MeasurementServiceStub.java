/*
 * Stand-in for the analytics SDK's shrunk binder stub of the measurement service: the service
 * (app.measurement.MeasurementServiceImpl) is a Binder that answers the remote interface's calls
 * and the queries of its clients.
 */
package com.google.android.gms.measurement.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

import app.measurement.AppMetadata;
import app.measurement.BundleCodec;
import app.measurement.ConditionalProperty;
import app.measurement.UserAttributeParcel;

public abstract class MeasurementServiceStub extends Binder implements IMeasurementService
{
    public abstract List<ConditionalProperty> getConditionalUserPropertiesAs(String packageName, String origin, String prefix);

    public abstract void setUserProperty(UserAttributeParcel attribute, AppMetadata metadata);

    public abstract void resetData(AppMetadata metadata);

    public abstract List<UserAttributeParcel> getUserPropertiesAs(String packageName, String origin, String prefix, boolean includeInternal);

    public abstract void setDefaultEventParameters(Bundle params, AppMetadata metadata);

    public abstract void setConsent(AppMetadata metadata);

    public abstract String getAppInstanceId(AppMetadata metadata);

    public abstract byte[] logEventAndBundle(BundleCodec event, String packageName);

    public abstract List<ConditionalProperty> getConditionalUserProperties(String origin, String prefix, AppMetadata metadata);

    public abstract List<UserAttributeParcel> getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata metadata);

    public abstract void logEvent(BundleCodec event, AppMetadata metadata);

    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
