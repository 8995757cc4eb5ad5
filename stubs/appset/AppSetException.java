/* Stand-in for an app-set-id internal (not in the tree): the app set ID could not be stored. */
package appset;

public class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
