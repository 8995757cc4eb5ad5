/*
 * Stand-in for a shrunk Google ads-SDK internal: one signal record (time, status, latencies, ad
 * formats, network info and state, device switches), stored offline as JSON text. Enum-like ints
 * count from 1, with 0 for unset.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class n1_2 {
    public long timestamp;
    public int status;
    public long responseLatency;
    public long renderLatency;
    public List<a1_2> formats = new ArrayList<>();
    public l1_2 network = new l1_2();
    public int wifi;
    public int airplane;
    public int mobileData;
    public long networkResponse;
    public int offline;
    public o1_2 networkState = o1_2.UNSPECIFIED;

    public l1_2 PrK() { return network; }
    public List<a1_2> prn() { return formats; }
    public long nUH() { return timestamp; }
    public int COH1() { return status; }
    public long NUI() { return responseLatency; }
    public long NUL() { return renderLatency; }
    public int COK1() { return wifi; }
    public int coI2() { return airplane; }
    public int cOm2() { return mobileData; }
    public long pRn() { return networkResponse; }
    public int COm8() { return offline; }
    public o1_2 PRn() { return networkState; }

    public String toJson() throws JSONException {
        JSONArray formatNames = new JSONArray();
        for (a1_2 format : formats) {
            formatNames.put(format.name());
        }
        return new JSONObject().put("ts", timestamp).put("status", status).put("resp", responseLatency)
                .put("render", renderLatency).put("formats", formatNames).put("conn", network.connectionType)
                .put("cell", network.cellType).put("wifi", wifi).put("airplane", airplane).put("data", mobileData)
                .put("nw_resp", networkResponse).put("offline", offline).put("state", networkState.name()).toString();
    }

    public static n1_2 fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        n1_2 signal = new n1_2();
        signal.timestamp = o.optLong("ts");
        signal.status = o.optInt("status");
        signal.responseLatency = o.optLong("resp");
        signal.renderLatency = o.optLong("render");
        JSONArray formatNames = o.optJSONArray("formats");
        for (int i = 0; formatNames != null && i < formatNames.length(); i++) {
            signal.formats.add(a1_2.valueOf(formatNames.getString(i)));
        }
        signal.network.connectionType = o.optInt("conn");
        signal.network.cellType = o.optInt("cell");
        signal.wifi = o.optInt("wifi");
        signal.airplane = o.optInt("airplane");
        signal.mobileData = o.optInt("data");
        signal.networkResponse = o.optLong("nw_resp");
        signal.offline = o.optInt("offline");
        signal.networkState = o1_2.valueOf(o.optString("state", "UNSPECIFIED"));
        return signal;
    }
}
