/* Stand-in for an ads SDK internal (not in the tree): the action taken on an error. */
package app.ads;

public interface ErrorAction {
    void perform();
}
