/* Stand-in for an ads SDK internal (not in the tree): the base unchecked exception, with or without a cause. */
package app.ads;

public class BaseAdException extends RuntimeException {
    public BaseAdException(Throwable cause) {
        super(cause);
    }

    public BaseAdException() {
        super();
    }
}
