/*
 * Holds one process-wide ExecutorPool, created with argument 1 when the class loads.
 */
package app.ads;

public final class ExecutorHolder {
    public static final ExecutorPool backgroundExecutor = new ExecutorPool(1);
}
