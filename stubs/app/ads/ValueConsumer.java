/* Stand-in for an ads SDK internal (not in the tree): takes a value. */
package app.ads;

public interface ValueConsumer {
    void accept(Object value);
}
