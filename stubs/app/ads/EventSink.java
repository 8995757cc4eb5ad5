/* Stand-in for an ads SDK internal (not in the tree): takes a named video event with its params. */
package app.ads;

public interface EventSink {
    void dispatchEvent(String event, java.util.Map<String, String> params);
}
