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

public abstract class AuN_2 extends Binder implements aUM_2
{
    public abstract List<ConditionalProperty> L(String packageName, String origin, String prefix);

    public abstract void LPT7(UserAttributeParcel attribute, AppMetadata metadata);

    public abstract void Z(AppMetadata metadata);

    public abstract List<UserAttributeParcel> com7(String packageName, String origin, String prefix, boolean includeInternal);

    public abstract void d1(Bundle params, AppMetadata metadata);

    public abstract void g(AppMetadata metadata);

    public abstract String h0(AppMetadata metadata);

    public abstract byte[] k0(BundleCodec event, String packageName);

    public abstract List<ConditionalProperty> l0(String origin, String prefix, AppMetadata metadata);

    public abstract List<UserAttributeParcel> n0(String origin, String prefix, boolean includeInternal, AppMetadata metadata);

    public abstract void u0(BundleCodec event, AppMetadata metadata);

    @Override
    public IBinder asBinder()
    {
        return this;
    }
}
