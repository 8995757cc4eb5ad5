/* Stand-in for a messenger-IPC internal (not in the tree): a pending request to a remote service, by id; fail ends it. */
package ipc;

public class RemoteServiceClient {
    public final int requestId;
    public RequestFailure failure;

    public RemoteServiceClient(int requestId) {
        this.requestId = requestId;
    }

    public synchronized void fail(RequestFailure failure) {
        this.failure = failure;
    }
}
