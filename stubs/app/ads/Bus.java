/* Stand-in for an ads SDK internal (not in the tree): an event sink that hands each event to its listeners. */
package app.ads;

public class Bus implements Sink {
    public final java.util.List<Sink> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void dispatch(String event, java.util.Map params) {
        for (Sink listener : listeners) {
            listener.dispatch(event, params);
        }
    }
}
