/* Stand-in for an ads SDK internal (not in the tree): a set of default values, keyed by the int it is built with. */
package app.ads;

public class Defaults {
    public final int id;

    public Defaults(int id) {
        this.id = id;
    }
}
