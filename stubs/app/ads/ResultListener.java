/* Stand-in for an ads SDK internal (not in the tree): hears a result or an error. */
package app.ads;

public interface ResultListener {
    void onResult(Object out);

    void onError(Throwable error);
}
