/* Stand-in for an ads SDK internal (not in the tree): receives ad events. */
package adcore;

public interface AdEventReceiver {
    void receive(AdEventData data);
}
