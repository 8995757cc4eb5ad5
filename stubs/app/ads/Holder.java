/* Stand-in for an ads SDK internal (not in the tree): holds a remote listener (delegate). */
package app.ads;

public class Holder {
    public Object delegate;
}
