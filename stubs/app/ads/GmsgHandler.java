/* Stand-in for an ads SDK internal (not in the tree): handles a gmsg sent by an ad web view, with its parameters. */
package app.ads;

import java.util.Map;

public interface GmsgHandler {
    void handle(Object obj, Map map);
}
