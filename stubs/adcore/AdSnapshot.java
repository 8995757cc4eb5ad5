/* Stand-in for an ads SDK internal (not in the tree): a snapshot of an ad; only named as a type. */
package adcore;

public class AdSnapshot {
}
