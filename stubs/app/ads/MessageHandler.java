/* Stand-in for an ads SDK internal (not in the tree): handles an overlay message sent by an ad web view. */
package app.ads;

import java.util.Map;

public interface MessageHandler {
    void showOverlay(Object adapter, Map callback);
}
