/* Stand-in for an ads SDK internal (not in the tree): adds a suppressed throwable (impl.addSuppressed). */
package adcore;

public final class ThrowableCompat {
    /** The implementation in use. */
    public static final class Impl {
        public void addSuppressed(Throwable main, Throwable suppressed) {
            main.addSuppressed(suppressed);
        }
    }

    public static final Impl impl = new Impl();
}
