/* Stand-in for an ads SDK internal (not in the tree): adds a suppressed throwable (impl.aux). */
package adcore;

public final class ThrowableCompat {
    /** The implementation in use. */
    public static final class Impl {
        public void aux(Throwable main, Throwable suppressed) {
            main.addSuppressed(suppressed);
        }
    }

    public static final Impl impl = new Impl();
}
