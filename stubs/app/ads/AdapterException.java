/* Stand-in for an ads SDK internal (not in the tree): an adapter's failure, with its cause. */
package app.ads;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
