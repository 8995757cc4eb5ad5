/*
 * Stand-in for the analytics SDK's shrunk remote interface of the measurement service: the calls
 * the client makes on it (app launch, measurement-enabled metadata, current screen, conditional
 * user property, default event parameters, app instance id); the service
 * (app.measurement.MeasurementServiceImpl) implements them.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.measurement.AppMetadata;
import app.measurement.ConditionalProperty;

public interface IMeasurementService extends IInterface
{
    void onAppLaunch(AppMetadata metadata) throws RemoteException;

    void setMeasurementEnabled(AppMetadata metadata) throws RemoteException;

    void setConditionalUserProperty(ConditionalProperty property, AppMetadata metadata) throws RemoteException;

    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void setDefaultEventParameters(Bundle params, AppMetadata metadata) throws RemoteException;

    String getAppInstanceId(AppMetadata metadata) throws RemoteException;
}
