/* Stand-in for an ads SDK internal (not in the tree): the builder of a signal's network info. */
package app.ads;

import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.qt;

public class NetworkSignalBuilder extends qt<l1_2> {
    public NetworkSignalBuilder() {
        super(new l1_2());
    }

    public void setConnectionType(int type) {
        if (NuE) {
            aUM();
            NuE = false;
        }
        nuF.connectionType = type;
    }
}
