/* Stand-in for an ads SDK internal (not in the tree): writes a value into a write context. */
package app.ads;

public interface ValueWriter {
    void write(Object obj, WriteContext context);
}
