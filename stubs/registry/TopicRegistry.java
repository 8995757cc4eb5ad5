// Stand-in for registry.TopicRegistry (missing from the tree): the registry a
// subscriber.TopicSubscriber is built on; connection.ConnectionWrapper calls none of its members.
package registry;

public interface TopicRegistry {
}
