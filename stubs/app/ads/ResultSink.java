/* Stand-in for an ads SDK internal (not in the tree): offers work to a remote side through its delegate. */
package app.ads;

public class ResultSink {
    /** The remote side, which takes a task (true) or leaves it (false). */
    public interface Delegate {
        boolean offer(app.util.ResultWrapper<?> task) throws android.os.RemoteException;
    }

    public final Delegate delegate;

    public ResultSink(Delegate delegate) {
        this.delegate = delegate;
    }
}
