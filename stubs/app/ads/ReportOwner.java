/* Stand-in for a media-player internal (not in the tree): holds the player loop a ReportCallback reports to. */
package app.ads;

public class ReportOwner {
    public final Object target;

    public ReportOwner(Object target) {
        this.target = target;
    }
}
