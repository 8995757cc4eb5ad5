/* Stand-in for an ads SDK internal (not in the tree): hears a video player's errors and events. */
package app.ads;

import java.util.Map;

public interface Listener {
    void reportError(String what, Exception error);

    void reportException(String what, Exception error);

    void dispatch(String event, Map<String, String> params);
}
