/* Stand-in for a shrunk holder of one Listener, read under its lock. */
package listeners;

public final class ListenerHolder
{
    public final Object lock = new Object();
    public volatile Object listener;

    public ListenerHolder(Listener listener)
    {
        this.listener = listener;
    }
}
