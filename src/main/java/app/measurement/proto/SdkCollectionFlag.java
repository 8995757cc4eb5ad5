/*
 * Exposes a boolean flag, defined with default true, through BooleanProvider; get reads the flag's
 * value on each call.
 */
package app.measurement.proto;

public final class SdkCollectionFlag implements BooleanProvider {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"))
            .defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean get() {
        return FLAG.get().booleanValue();
    }
}
