/* Stand-in for a Play task internal (not in the tree): holds a listener, cleared under its lock. */
package playtasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
