/* Stand-in for an ads SDK internal (not in the tree): the SDK's shared gmsg handlers; RESULT logs a web view's result message. */
package app.ads;

public final class GmsgHandlers {
    public static final GmsgHandler RESULT = (obj, map) -> AdLog.debug("Received result: " + map);
}
