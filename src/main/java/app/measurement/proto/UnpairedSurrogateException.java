/*
 * IllegalArgumentException whose message reports the index of an unpaired surrogate and the input
 * length.
 */
package app.measurement.proto;

import format.Formatter;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(Formatter.format(54, "Unpaired surrogate at index ", index, " of ", length));
    }
}
