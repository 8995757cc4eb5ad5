/* Stand-in for an API internal (not in the tree): the spec of a Play services API, with its client factory. */
package api;

public class ApiSpec {
    /** Makes the API's client from its config. */
    public interface ClientFactory<C, O> {
        C build(O options);
    }
}
