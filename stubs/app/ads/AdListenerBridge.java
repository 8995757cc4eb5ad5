/* Stand-in for an ads SDK internal (not in the tree): holds the remote listener of an ad. */
package app.ads;

public class AdListenerBridge {
    public Object listener;
}
