/* Stand-in for an ads SDK internal (not in the tree): a failure to show an ad, with its cause. */
package app.ads;

public class ShowException extends Exception {
    public ShowException(Throwable cause) {
        super(cause);
    }
}
