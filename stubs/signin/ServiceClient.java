/* Stand-in for a sign-in internal (not in the tree): a sign-in service client: its callbacks, scopes and connected client. */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.ApiSpec;
import signinapi.RemoteSignInClient;
import signinapi.SignInConfig;

public class ServiceClient {
    /** The factory of the remote sign-in client; no remote client can be made here. */
    public static final ApiSpec.ClientFactory<? extends RemoteSignInClient, SignInConfig> clientFactory = options -> null;

    public final SignInCallbacks callbacks;
    public final Set<Scope> scopes;
    public final Object client;

    public ServiceClient(SignInCallbacks callbacks, Set<Scope> scopes, Object client) {
        this.callbacks = callbacks;
        this.scopes = scopes;
        this.client = client;
    }
}
