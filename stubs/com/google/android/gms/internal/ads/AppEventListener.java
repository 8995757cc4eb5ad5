/* Stand-in for a shrunk Google ads-SDK internal: the app-event listener (an event's name and data). */
package com.google.android.gms.internal.ads;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
