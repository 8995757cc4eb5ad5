/*
 * Two-outcome callback: completion without a value, or an error event.
 */
package app.ads;

public interface ResultCallback {
    void onDone();
    void onErrorEvent(AdErrorInfo errorEvent);
}
