/* Stand-in for a shrunk Google ads-SDK internal: the SDK's event logger; keeps what it logs and writes it to the log. */
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SdkEventLogger {
    public final List<Object> events = new ArrayList<>();
    public final List<Integer> codes = new ArrayList<>();

    public synchronized void log(Object event) {
        events.add(event);
        Log.i("Ads", "Logged event " + event);
    }

    public synchronized void logCode(int code) {
        codes.add(code);
        Log.i("Ads", "Logged event code " + code);
    }
}
