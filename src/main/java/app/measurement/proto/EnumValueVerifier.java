/*
 * Accepts an int exactly when EnumValues.lookup returns nonzero for it. INSTANCE is the shared
 * verifier.
 */
package app.measurement.proto;

public final class EnumValueVerifier implements IntRangeVerifier {
    @Override
    public final boolean isInRange(int number) {
        return EnumValues.lookup(number) != 0;
    }

    public static final IntRangeVerifier INSTANCE = new EnumValueVerifier();
}
