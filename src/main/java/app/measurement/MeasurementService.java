/*
 * Contract for a measurement backend: logging events, setting and clearing user properties and
 * conditional user properties, reading screen and app identity, and generating event ids; several
 * methods take an origin and carry parameters in Bundles.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    void clearConditionalUserProperty(String name);

    long generateEventId();

    String getAppInstanceId();

    List<Bundle> getConditionalUserProperties(String origin, String prefix);

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void resetSessionId(String appId);

    void setConditionalUserProperty(Bundle params);

    void setUserProperty(String origin, String name, Bundle params);
}
