/* Stand-in for a shrunk Google ads-SDK internal: the record of an offline signal upload. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class p1_2 implements qt.Message {
    public String packageName;
    public String model;
    public int failedRequests;
    public List<n1_2> signals = new ArrayList<>();
    public int totalRequests;
    public long uploadTime;
    public long lastSuccessfulTime;

    public static qt<p1_2> nuY() {
        return new qt<>(new p1_2());
    }

    public static void PrK(p1_2 p, String packageName) { p.packageName = packageName; }
    public static void pRn(p1_2 p, String model) { p.model = model; }
    public static void NUI(p1_2 p, int failedRequests) { p.failedRequests = failedRequests; }
    public static void nUH(p1_2 p, List<n1_2> signals) { p.signals = new ArrayList<>(signals); }
    public static void NUL(p1_2 p, int totalRequests) { p.totalRequests = totalRequests; }
    public static void prn(p1_2 p, long uploadTime) { p.uploadTime = uploadTime; }
    public static void PRn(p1_2 p, long lastSuccessfulTime) { p.lastSuccessfulTime = lastSuccessfulTime; }

    @Override
    public p1_2 copy() {
        p1_2 c = new p1_2();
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
