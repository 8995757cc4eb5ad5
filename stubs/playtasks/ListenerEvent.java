/* Stand-in for a Play task internal (not in the tree): a finished task, answering its result. */
package playtasks;

public interface ListenerEvent {
    Object getResult();
}
