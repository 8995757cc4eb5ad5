/*
 * Stand-in for an ads SDK internal (not in the tree): makes the signal record of a signals request
 * (its time, status 2 after a load and 3 after a failure, formats, network info and state) and
 * hands it to the connectivity monitor's logger.
 */
package app.ads;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.o1_2;

import java.util.ArrayList;

public class SignalReportTask implements Runnable {
    private final SignalUploadTask task;
    private final boolean loaded;
    private final ArrayList<a1_2> formats;
    private final l1_2 network;
    private final o1_2 state;

    public SignalReportTask(SignalUploadTask task, boolean loaded, ArrayList<a1_2> formats, l1_2 network, o1_2 state) {
        this.task = task;
        this.loaded = loaded;
        this.formats = formats;
        this.network = network;
        this.state = state;
    }

    @Override
    public void run() {
        n1_2 signal = new n1_2();
        signal.timestamp = zzt.zzj().Aux();
        signal.status = loaded ? 2 : 3;
        signal.formats = formats;
        signal.network = network;
        signal.networkState = state;
        ((ConnectivityMonitor) task.target).logger.log(signal);
    }
}
