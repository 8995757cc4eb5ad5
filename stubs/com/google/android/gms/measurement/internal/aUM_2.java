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

public interface aUM_2 extends IInterface
{
    void F0(AppMetadata metadata) throws RemoteException;

    void COMH(AppMetadata metadata) throws RemoteException;

    void B0(ConditionalProperty property, AppMetadata metadata) throws RemoteException;

    void COH1(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void d1(Bundle params, AppMetadata metadata) throws RemoteException;

    String h0(AppMetadata metadata) throws RemoteException;
}
