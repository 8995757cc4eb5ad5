/* Stand-in for a media-player internal (not in the tree): a failure of the player, with its cause. */
package app.ads;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
