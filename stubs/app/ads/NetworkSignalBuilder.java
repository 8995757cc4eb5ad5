/* Stand-in for an ads SDK internal (not in the tree): the builder of a signal's network info. */
package app.ads;

import com.google.android.gms.internal.ads.SignalNetworkInfo;
import com.google.android.gms.internal.ads.MessageBuilder;

public class NetworkSignalBuilder extends MessageBuilder<SignalNetworkInfo> {
    public NetworkSignalBuilder() {
        super(new SignalNetworkInfo());
    }

    public void setConnectionType(int type) {
        if (built) {
            copyOnWrite();
            built = false;
        }
        message.connectionType = type;
    }
}
