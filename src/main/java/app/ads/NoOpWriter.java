/*
 * Writes nothing: write only casts its object to WriteTarget, so another type throws
 * ClassCastException.
 */
package app.ads;

public final class NoOpWriter implements ValueWriter {
    public static final ValueWriter INSTANCE = new NoOpWriter();

    @Override
    public final void write(Object obj, WriteContext context) {
        // only checks the target's type
        WriteTarget target = (WriteTarget) obj;
    }
}
