/* Stand-in for an ads SDK internal (not in the tree): holds a video player (its adapter). */
package adcore;

public class PlayerHolder {
    public final Object player;

    public PlayerHolder(Object player) {
        this.player = player;
    }
}
