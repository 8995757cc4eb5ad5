/* Stand-in for an ads SDK internal (not in the tree): writes its values into a Bundle given as Object. */
package app.ads;

public interface BundleWriter {
    void writeTo(Object obj);
}
