/* Stand-in for a shrunk Google ads-SDK internal: the remote listener of a template ad. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface TemplateAdListener {
    void onTemplateAdLoaded(TemplateAdNotifier notifier) throws RemoteException;
}
