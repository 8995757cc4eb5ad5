/* Stand-in for a shrunk listener that is handed one event. */
package events;

public interface EventListener
{
    void onEvent(Object event);
}
