/* Stand-in for an ads SDK internal (not in the tree): holds a mediation adapter. */
package app.ads;

public class AdapterHolder {
    public Object adapter;
}
