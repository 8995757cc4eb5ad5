/*
 * Immutable record of a request timeline, its retry count and a timestamp in milliseconds, stored
 * unchecked.
 */
package app.ads;

public final class PendingRequest {
    public final Timeline request;
    public final int retryCount;
    public final long timestampMillis;

    public PendingRequest(Timeline request, int retryCount, long timestampMillis) {
        this.request = request;
        this.retryCount = retryCount;
        this.timestampMillis = timestampMillis;
    }
}
