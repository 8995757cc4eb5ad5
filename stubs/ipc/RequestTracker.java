/* Stand-in for a messenger-IPC internal (not in the tree): the pending requests by id; checkIdle notes when none is left. */
package ipc;

import android.util.SparseArray;

public class RequestTracker {
    public final SparseArray<RemoteServiceClient> pendingRequests = new SparseArray<>();
    public boolean idle = true;

    public synchronized void add(RemoteServiceClient request) {
        pendingRequests.put(request.requestId, request);
        idle = false;
    }

    public synchronized void checkIdle() {
        idle = pendingRequests.size() == 0;
    }
}
