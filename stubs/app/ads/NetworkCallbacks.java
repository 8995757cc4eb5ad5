/* Stand-in for an ads SDK internal (not in the tree): collects the device's signals into a Bundle, answered as a future. */
package app.ads;

import android.os.Bundle;

public interface NetworkCallbacks {
    AdFuture<Bundle> getSignals();
}
