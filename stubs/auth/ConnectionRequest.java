/* Stand-in for a sign-in internal (not in the tree): the outcome of a sign-in request: its result and response. */
package auth;

import com.google.android.gms.common.internal.cOC_2;

import connection.ConnectionResult;

public class ConnectionRequest {
    public final ConnectionResult result;
    public final cOC_2 response;

    public ConnectionRequest(ConnectionResult result, cOC_2 response) {
        this.result = result;
        this.response = response;
    }
}
