/* Stand-in for an ads SDK internal (not in the tree): two values held together. */
package app.ads;

public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
