/* Stand-in for an analytics SDK internal: a listener for the events the client logs. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
