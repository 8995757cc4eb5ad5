// Stand-in for subscriber.TopicSubscriber (missing from the tree): it keeps the registry it
// subscribes through and the listener it reports to, as connection.ConnectionWrapper builds it.
package subscriber;

import registry.TopicRegistry;

public class TopicSubscriber {
    public final TopicRegistry registry;
    public final SubscriptionCallback.SubscriptionListener listener;

    public TopicSubscriber(TopicRegistry registry, SubscriptionCallback.SubscriptionListener listener) {
        this.registry = registry;
        this.listener = listener;
    }
}
