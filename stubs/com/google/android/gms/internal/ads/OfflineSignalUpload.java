/* Stand-in for a shrunk Google ads-SDK internal: the record of an offline signal upload. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class OfflineSignalUpload implements MessageBuilder.Message {
    public String packageName;
    public String model;
    public int failedRequests;
    public List<SignalRecord> signals = new ArrayList<>();
    public int totalRequests;
    public long uploadTime;
    public long lastSuccessfulTime;

    public static MessageBuilder<OfflineSignalUpload> newBuilder() {
        return new MessageBuilder<>(new OfflineSignalUpload());
    }

    public static void setPackageName(OfflineSignalUpload p, String packageName) { p.packageName = packageName; }
    public static void setModel(OfflineSignalUpload p, String model) { p.model = model; }
    public static void setFailedRequests(OfflineSignalUpload p, int failedRequests) { p.failedRequests = failedRequests; }
    public static void setSignals(OfflineSignalUpload p, List<SignalRecord> signals) { p.signals = new ArrayList<>(signals); }
    public static void setTotalRequests(OfflineSignalUpload p, int totalRequests) { p.totalRequests = totalRequests; }
    public static void setUploadTime(OfflineSignalUpload p, long uploadTime) { p.uploadTime = uploadTime; }
    public static void setLastSuccessfulTime(OfflineSignalUpload p, long lastSuccessfulTime) { p.lastSuccessfulTime = lastSuccessfulTime; }

    @Override
    public OfflineSignalUpload copy() {
        OfflineSignalUpload c = new OfflineSignalUpload();
        c.packageName = packageName;
        c.model = model;
        c.failedRequests = failedRequests;
        c.signals = new ArrayList<>(signals);
        c.totalRequests = totalRequests;
        c.uploadTime = uploadTime;
        c.lastSuccessfulTime = lastSuccessfulTime;
        return c;
    }
}
