/* Stand-in for a sign-in internal (not in the tree): the remote sign-in client; only named as a type. */
package signinapi;

public interface RemoteSignInClient {
}
