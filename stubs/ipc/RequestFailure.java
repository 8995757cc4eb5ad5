/* Stand-in for a messenger-IPC internal (not in the tree): a failed request, its code and message. */
package ipc;

public class RequestFailure extends Exception {
    public final int code;

    public RequestFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
