/* Stand-in for an ads SDK internal (not in the tree): the ad's current state number. */
package adcore;

public final class AdState {
    public static volatile int current;
}
