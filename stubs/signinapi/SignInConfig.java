/* Stand-in for a sign-in internal (not in the tree): the sign-in options; only named as a type. */
package signinapi;

public class SignInConfig {
}
