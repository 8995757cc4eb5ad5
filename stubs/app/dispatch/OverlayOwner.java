/* Stand-in for an ads SDK internal (not in the tree): holds an ad overlay. */
package app.dispatch;

public class OverlayOwner {
    public final Object overlay;

    public OverlayOwner(Object overlay) {
        this.overlay = overlay;
    }
}
