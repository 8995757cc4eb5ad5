/* Stand-in for an ads SDK internal (not in the tree): holds the overlay settings to apply (state.settings). */
package adcore;

public class OverlayConfigurer {
    /** The configurer's state. */
    public static class State {
        public OverlaySettings settings;
    }

    public final State state = new State();
}
