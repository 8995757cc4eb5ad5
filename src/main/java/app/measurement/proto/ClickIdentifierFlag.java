/*
 * Exposes a boolean flag, defined with default false, through FlagSource; get reads the flag's
 * value on each call.
 */
package app.measurement.proto;

public final class ClickIdentifierFlag implements FlagSource {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"))
            .defineBoolean("measurement.service.click_identifier_control", false);

    @Override
    public final boolean get() {
        return FLAG.get().booleanValue();
    }
}
