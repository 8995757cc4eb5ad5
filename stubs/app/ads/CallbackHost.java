/* Stand-in for an ads SDK internal (not in the tree): holds the listener holder of a pending load. */
package app.ads;

public class CallbackHost {
    public Object holder;
}
