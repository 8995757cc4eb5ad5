/* Stand-in for an ads SDK internal (not in the tree): makes and drives OMID measurement sessions for ad views. */
package app.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dynamic.WrappedObject;

public interface MeasurementSessionProvider {
    boolean isReady(Context ctx);

    String describe(Context ctx);

    WrappedObject createOmidSession(String msg, WebView view, String vendor, String payload, String markupProvider,
                                    String markupConfig, com.google.android.gms.internal.ads.OmidSessionContext sessionContext,
                                    com.google.android.gms.internal.ads.OmidVendorKey vendorKey, String markupResources);

    WrappedObject createOmidSessionNoVendor(String msg, WebView view, String vendor, String payload,
                                            String markupProvider, com.google.android.gms.internal.ads.OmidSessionContext sessionContext,
                                            com.google.android.gms.internal.ads.OmidVendorKey vendorKey, String markupResources);

    void startTracking(WrappedObject session);

    void attachView(WrappedObject session, View target);

    void registerView(WrappedObject session, View target);

    void finishTracking(WrappedObject session);
}
