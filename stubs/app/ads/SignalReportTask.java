/*
 * Stand-in for an ads SDK internal (not in the tree): makes the signal record of a signals request
 * (its time, status 2 after a load and 3 after a failure, formats, network info and state) and
 * hands it to the connectivity monitor's logger.
 */
package app.ads;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.AdFormatType;
import com.google.android.gms.internal.ads.SignalNetworkInfo;
import com.google.android.gms.internal.ads.SignalRecord;
import com.google.android.gms.internal.ads.ConnectionState;

import java.util.ArrayList;

public class SignalReportTask implements Runnable {
    private final SignalUploadTask task;
    private final boolean loaded;
    private final ArrayList<AdFormatType> formats;
    private final SignalNetworkInfo network;
    private final ConnectionState state;

    public SignalReportTask(SignalUploadTask task, boolean loaded, ArrayList<AdFormatType> formats, SignalNetworkInfo network, ConnectionState state) {
        this.task = task;
        this.loaded = loaded;
        this.formats = formats;
        this.network = network;
        this.state = state;
    }

    @Override
    public void run() {
        SignalRecord signal = new SignalRecord();
        signal.timestamp = zzt.zzj().currentTimeMillis();
        signal.status = loaded ? 2 : 3;
        signal.formats = formats;
        signal.network = network;
        signal.networkState = state;
        ((ConnectivityMonitor) task.target).logger.log(signal);
    }
}
