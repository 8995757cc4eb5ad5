/*
 * Ad exception with two constructors, one wrapping a cause and one without, both passed to
 * BaseAdException.
 */
package app.ads;

public class AdRuntimeException extends BaseAdException {
    public AdRuntimeException(Throwable cause) {
        super(cause);
    }

    public AdRuntimeException() {
        super();
    }
}
