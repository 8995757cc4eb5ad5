/* Stand-in for the shrunk remote measurement service interface the client tasks call (IAppMeasurementDynamiteService-like). */
package app.measurement.proto;

import android.os.Bundle;
import android.os.RemoteException;
import wrapper.ObjectWrapper;

public interface MeasurementService
{
    void logEvent(String origin, String name, Bundle params, boolean authenticated, boolean internal, long timestamp) throws RemoteException;

    void setUserProperty(String origin, String name, ObjectWrapper value, boolean internal, long timestamp) throws RemoteException;

    void getUserProperties(String origin, String name, boolean internal, ResultCallback callback) throws RemoteException;

    void setConsent(Bundle consent, long timestamp) throws RemoteException;

    void getCachedAppInstanceId(ResultCallback callback) throws RemoteException;

    void registerOnMeasurementEventListener(EventListener listener) throws RemoteException;

    void onActivityCreated(ObjectWrapper activity, Bundle savedState, long elapsed) throws RemoteException;

    void onActivityStopped(ObjectWrapper activity, long elapsed) throws RemoteException;

    void onActivitySaveInstanceState(ObjectWrapper activity, ResultCallback callback, long elapsed) throws RemoteException;

    void logHealthData(int level, String message, ObjectWrapper arg1, ObjectWrapper arg2, ObjectWrapper arg3) throws RemoteException;

    void performAction(Bundle action, ResultCallback callback, long timestamp) throws RemoteException;

    void getMaxUserProperties(String origin, ResultCallback callback) throws RemoteException;

    void beginAdUnitExposure(String adUnitId, long elapsed) throws RemoteException;

    void generateEventId(ResultCallback callback) throws RemoteException;
}
