/*
 * Immutable holder that bundles an ad response with its JSON form, a request id and a label, all
 * stored as given.
 */
package app.ads;

import org.json.JSONObject;

public final class AdResponseInfo {
    public final AdResponse response;
    public final JSONObject json;
    public final String requestId;
    public final String label;

    public AdResponseInfo(AdResponse response, JSONObject json, String requestId, String label) {
        this.response = response;
        this.json = json;
        this.requestId = requestId;
        this.label = label;
    }
}
