/* Stand-in for a Play task internal (not in the tree): hears a task's result. */
package playtasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
