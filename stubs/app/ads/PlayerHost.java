/* Stand-in for an ads SDK internal (not in the tree): the host of a video player, which VideoPlayerAdapter is. */
package app.ads;

public interface PlayerHost {
}
