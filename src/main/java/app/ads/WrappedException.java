/*
 * AdRuntimeException subclass that passes a given Throwable straight to its superclass
 * constructor.
 */
package app.ads;

public final class WrappedException extends AdRuntimeException {
    public WrappedException(Throwable th) {
        super(th);
    }
}
