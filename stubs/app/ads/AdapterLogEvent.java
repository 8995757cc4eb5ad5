/* Stand-in for an ads SDK internal (not in the tree): a logged event of an adapter's initialisation (its key and event type). */
package app.ads;

public class AdapterLogEvent {
    public final String key;
    public final int type;

    public AdapterLogEvent(String key, int type) {
        this.key = key;
        this.type = type;
    }
}
