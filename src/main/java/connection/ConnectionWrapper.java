/*
 * Builds a TopicSubscriber from the given registry and listener and exposes it directly as the
 * public delegate field.
 */
package connection;

import registry.TopicRegistry;
import subscriber.SubscriptionCallback;
import subscriber.TopicSubscriber;

public class ConnectionWrapper {
  public TopicSubscriber delegate;

  public ConnectionWrapper(
      TopicRegistry registry,
      SubscriptionCallback.SubscriptionListener listener) {
    delegate = new TopicSubscriber(registry, listener);
  }
}
