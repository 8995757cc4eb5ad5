/*
 * Lifecycle contract with start, stop and a readiness check.
 */
package app.ads;

public interface Startable {
    void start();

    void stop();

    boolean isReady();
}
