/* Stand-in for an ads SDK internal (not in the tree): the event sink of a video ad's web view: hands each event to its listener. */
package app.ads;

public class VideoEventSink implements EventSink {
    public final Sink listener;

    public VideoEventSink(Sink listener) {
        this.listener = listener;
    }

    @Override
    public void dispatchEvent(String event, java.util.Map<String, String> params) {
        listener.dispatch(event, params);
    }
}
