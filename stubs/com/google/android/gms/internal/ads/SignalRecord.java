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

public class SignalRecord {
    public long timestamp;
    public int status;
    public long responseLatency;
    public long renderLatency;
    public List<AdFormatType> formats = new ArrayList<>();
    public SignalNetworkInfo network = new SignalNetworkInfo();
    public int wifi;
    public int airplane;
    public int mobileData;
    public long networkResponse;
    public int offline;
    public ConnectionState networkState = ConnectionState.UNSPECIFIED;

    public SignalNetworkInfo getNetworkInfo() { return network; }
    public List<AdFormatType> getFormats() { return formats; }
    public long getTimestamp() { return timestamp; }
    public int getStatus() { return status; }
    public long getResponseLatency() { return responseLatency; }
    public long getRenderLatency() { return renderLatency; }
    public int getWifi() { return wifi; }
    public int getAirplane() { return airplane; }
    public int getMobileData() { return mobileData; }
    public long getNetworkResponse() { return networkResponse; }
    public int getOffline() { return offline; }
    public ConnectionState getNetworkState() { return networkState; }

    public String toJson() throws JSONException {
        JSONArray formatNames = new JSONArray();
        for (AdFormatType format : formats) {
            formatNames.put(format.name());
        }
        return new JSONObject().put("ts", timestamp).put("status", status).put("resp", responseLatency)
                .put("render", renderLatency).put("formats", formatNames).put("conn", network.connectionType)
                .put("cell", network.cellType).put("wifi", wifi).put("airplane", airplane).put("data", mobileData)
                .put("nw_resp", networkResponse).put("offline", offline).put("state", networkState.name()).toString();
    }

    public static SignalRecord fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        SignalRecord signal = new SignalRecord();
        signal.timestamp = o.optLong("ts");
        signal.status = o.optInt("status");
        signal.responseLatency = o.optLong("resp");
        signal.renderLatency = o.optLong("render");
        JSONArray formatNames = o.optJSONArray("formats");
        for (int i = 0; formatNames != null && i < formatNames.length(); i++) {
            signal.formats.add(AdFormatType.valueOf(formatNames.getString(i)));
        }
        signal.network.connectionType = o.optInt("conn");
        signal.network.cellType = o.optInt("cell");
        signal.wifi = o.optInt("wifi");
        signal.airplane = o.optInt("airplane");
        signal.mobileData = o.optInt("data");
        signal.networkResponse = o.optLong("nw_resp");
        signal.offline = o.optInt("offline");
        signal.networkState = ConnectionState.valueOf(o.optString("state", "UNSPECIFIED"));
        return signal;
    }
}
