/* Stand-in for a content-fetch internal (not in the tree): two counts (e.g. text and images found). */
package content;

public class CountPair {
    public final int first;
    public final int second;

    public CountPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
