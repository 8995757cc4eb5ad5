/* Stand-in for an ads SDK internal (not in the tree): the ads runtime, holding its settings store. */
package app.ads;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final com.google.android.gms.internal.ads.FlagStore settings = new com.google.android.gms.internal.ads.FlagStore();
}
