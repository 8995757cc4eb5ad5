/*
 * Accepts an int only when EnumCodes.forNumber maps it to a non-zero result.
 */
package app.ads;

public final class NonZeroIntChecker implements IntValidator {
    public static final IntValidator INSTANCE = new NonZeroIntChecker();

    @Override
    public final boolean isValid(int i) {
        return EnumCodes.forNumber(i) != 0;
    }
}
