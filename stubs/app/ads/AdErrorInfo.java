/* Stand-in for an ads SDK internal (not in the tree): the details of a failed ad event, its code and message. */
package app.ads;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
