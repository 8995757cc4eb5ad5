/* Stand-in for an ads SDK internal (not in the tree): an executor of the SDK; the app.ads one. */
package adcore;

public class AdExecutor extends app.ads.AdExecutor {
    public AdExecutor(java.util.concurrent.Executor delegate) {
        super(delegate);
    }
}
