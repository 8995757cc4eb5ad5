/*
 * Sets the ad web view's custom close to the inverse of the "disabled" entry, so a missing or
 * non-"true" value turns it on.
 */
package app.ads;

import com.google.android.gms.internal.ads.AdWebView;

import java.util.Map;

public final class DisabledFlagHandler implements GmsgHandler {
    @Override
    public final void handle(Object obj, Map map) {
        ((AdWebView) obj).setCustomClose(!Boolean.parseBoolean((String) map.get("disabled")));
    }
}
