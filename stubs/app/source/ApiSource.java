/* Stand-in for an ads SDK internal (not in the tree): the failed status of an ads API source, its code and message. */
package app.source;

public class ApiSource {
    public final int code;
    public final String message;

    public ApiSource(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
