/*
 * Creates and holds one each of three services. INSTANCE is a shared registry built when the class
 * loads, but the public constructor also lets other registries exist, each with its own new
 * services.
 */
package app.ads;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final PrimaryService primary;
    public final SecondaryService secondary;
    public final com.google.android.gms.internal.ads.FlagStore tertiary;

    public ServiceRegistry() {
        PrimaryService primaryService = new PrimaryService();
        SecondaryService secondaryService = new SecondaryService();
        com.google.android.gms.internal.ads.FlagStore tertiaryService = new com.google.android.gms.internal.ads.FlagStore();
        this.primary = primaryService;
        this.secondary = secondaryService;
        this.tertiary = tertiaryService;
    }
}
