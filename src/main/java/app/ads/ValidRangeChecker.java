/*
 * Accepts exactly the integers 0 through 3 and rejects every other value, including negatives.
 */
package app.ads;

public final class ValidRangeChecker implements IntValidator {
    public static final IntValidator INSTANCE = new ValidRangeChecker();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
