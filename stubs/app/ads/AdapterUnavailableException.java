/* Stand-in for an ads SDK internal (not in the tree): no adapter can be made for a config key. */
package app.ads;

public class AdapterUnavailableException extends Exception {
    public AdapterUnavailableException(String message) {
        super(message);
    }
}
