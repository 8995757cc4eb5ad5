/* Stand-in for a shrunk listener held by a ListenerHolder. */
package listeners;

public interface Listener
{
    void onEvent(ListenerEvent event);
}
