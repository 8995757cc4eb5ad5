/* Stand-in for an ads SDK internal (not in the tree): the SDK's background executor: the shared app.ads pool. */
package adcore;

public final class AdExecutors {
    public static final java.util.concurrent.Executor background = app.ads.AdExecutors.DEFAULT;
}
