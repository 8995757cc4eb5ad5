/* Stand-in for an ads SDK internal (not in the tree): a video ad's view as an event sink: hands each event to its listener. */
package adcore;

public class AdView implements app.ads.EventSink {
    public final app.ads.Sink listener;

    public AdView(app.ads.Sink listener) {
        this.listener = listener;
    }

    @Override
    public void dispatchEvent(String event, java.util.Map<String, String> params) {
        listener.dispatch(event, params);
    }
}
