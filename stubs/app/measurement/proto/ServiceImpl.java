/* Stand-in for the shrunk flag set ServiceHolder hands out; the flag's name and default are this stand-in's own. */
package app.measurement.proto;

public final class ServiceImpl
{
    public static final Flag<Long> WINDOW = new FlagBuilder(FlagContext.forPackage("com.google.android.gms.measurement"))
            .defineLong("measurement.service.window", 3600000L);

    public long windowValue()
    {
        return WINDOW.get();
    }
}
