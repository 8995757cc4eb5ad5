/* Stand-in for an ads SDK internal (not in the tree): a video ad's view, the video event sink (app.ads.VideoEventSink) under the name the dispatch code casts it to. */
package adcore;

public class AdView extends app.ads.VideoEventSink {
    public AdView(app.ads.Sink listener) {
        super(listener);
    }
}
