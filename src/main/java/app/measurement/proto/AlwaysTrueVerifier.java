package app.measurement.proto;

public final class AlwaysTrueVerifier implements IntRangeVerifier {
    @Override
    public final boolean isInRange(int number) {
        return EnumValues.lookup(number) != 0;
    }

    public static final IntRangeVerifier INSTANCE = new AlwaysTrueVerifier();
}
