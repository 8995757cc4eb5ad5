/*
 * Stand-in for a sign-in internal (not in the tree): a sign-in service client: the binder stub that
 * hears the sign-in service, with the handler it posts results to, its callbacks, scopes and
 * connected client.
 */
package signin;

import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import api.ApiSpec;
import auth.ServiceStub;
import signinapi.RemoteSignInClient;
import signinapi.SignInConfig;

public class ServiceClient extends ServiceStub implements ServiceCallback {
    /** The interface token the sign-in service writes before each call. */
    public static final String DESCRIPTOR = "signin.ServiceCallback";

    /** The factory of the remote sign-in client; no remote client can be made here. */
    public static final ApiSpec.ClientFactory<? extends RemoteSignInClient, SignInConfig> clientFactory = options -> null;

    public final Handler handler;
    public final SignInCallbacks callbacks;
    public final Set<Scope> scopes;
    public final Object client;

    public ServiceClient(Handler handler, SignInCallbacks callbacks, Set<Scope> scopes, Object client) {
        super(DESCRIPTOR);
        this.handler = handler;
        this.callbacks = callbacks;
        this.scopes = scopes;
        this.client = client;
    }
}
