/* Stand-in for an ads SDK internal (not in the tree): takes named events with their params. */
package app.ads;

public interface Sink {
    void dispatch(String event, java.util.Map params);
}
