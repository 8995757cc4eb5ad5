/* Stand-in for an ads SDK internal (not in the tree): the failed status of an ad request, its code and message. */
package status;

public class AdStatus {
    public final int code;
    public final String message;

    public AdStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
