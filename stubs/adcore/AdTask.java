/* Stand-in for an ads SDK internal (not in the tree): an ad task: runs its runnable for its owner, or completes a poster's request future with the poster. */
package adcore;

public class AdTask implements Runnable {
    private final Object owner;
    private final Object work;

    public AdTask(com.google.android.gms.internal.ads.AdTaskOwner owner, Runnable runnable) {
        this.owner = owner;
        this.work = runnable;
    }

    public AdTask(EventPoster poster, com.google.android.gms.internal.ads.SettableAdFuture request) {
        this.owner = poster;
        this.work = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        } else {
            ((com.google.android.gms.internal.ads.SettableAdFuture<Object>) work).set(owner);
        }
    }
}
