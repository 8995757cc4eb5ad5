/* Stand-in for an analytics SDK internal under its shrunk name (the first commit places it here): a listener for the events the client logs. */
package androidx.appcompat.widget;

import android.os.Bundle;

public interface PrK_2 {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
