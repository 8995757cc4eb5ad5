/*
 * BooleanFlags view of a flag defaulting to true: isEnabled reads the flag's value on each call,
 * while isDefined returns true without consulting it.
 */
package app.measurement.proto;

public final class LastModifiedFlag implements BooleanFlags {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"))
            .defineBoolean("measurement.config.persist_last_modified", true);

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }

    @Override
    public final boolean isDefined() {
        return true;
    }
}
