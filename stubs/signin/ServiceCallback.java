/* Stand-in for a sign-in internal (not in the tree): the callbacks a sign-in service stub answers. */
package signin;

public interface ServiceCallback {
}
