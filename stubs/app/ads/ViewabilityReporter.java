/* Stand-in for an ads SDK internal (not in the tree): logs the viewability of a loaded ad: its response (content, format code), details (ad unit) and logger. */
package app.ads;

public class ViewabilityReporter {
    /** The ad response. */
    public interface Response {
        Object getContent();

        int getFormatCode();
    }

    /** The request's details. */
    public static class Details {
        public String adUnitId;
    }

    /** Logs an ad unit's format and whether it has a view. */
    public interface ViewLogger {
        void zzw(String adUnitId, String format, boolean hasView);
    }

    public Response response;
    public final Details details = new Details();
    public ViewLogger logger;
}
