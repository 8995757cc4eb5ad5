/* Stand-in for a connection internal (not in the tree): the result of connecting to a service; 0 is success. */
package connection;

public class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConnectionResult{code=" + code + "}";
    }
}
