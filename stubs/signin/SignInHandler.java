/*
 * Stand-in for a sign-in internal (not in the tree): the sign-in callbacks of a connection: keeps
 * the account and scopes, asks the client for the remote service when connected, and keeps a
 * failure.
 */
package signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AccountNameAccessor;

import java.util.Set;

import com.google.android.gms.common.ConnectionResult;

public class SignInHandler implements SignInCallbacks {
    /** The client that gets the remote service for an account and scopes. */
    public interface Client {
        void getRemoteService(AccountNameAccessor accountAccessor, Set<Scope> scopes);
    }

    public final Client client;
    public AccountNameAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean connected;
    public ConnectionResult failure;

    public SignInHandler(Client client) {
        this.client = client;
    }

    public void onFailure(ConnectionResult result) {
        failure = result;
    }
}
