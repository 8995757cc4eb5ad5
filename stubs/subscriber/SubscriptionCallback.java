// Stand-in for subscriber.SubscriptionCallback (missing from the tree): it names the listener a
// subscriber.TopicSubscriber reports to; connection.ConnectionWrapper calls none of its members.
package subscriber;

public interface SubscriptionCallback {

    interface SubscriptionListener {
    }
}
