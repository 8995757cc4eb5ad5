/* Stand-in for a sign-in internal (not in the tree): hears the end of a sign-in; SignInHandler is the one used. */
package signin;

public interface SignInCallbacks {
}
