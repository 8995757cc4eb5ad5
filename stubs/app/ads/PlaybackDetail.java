/* Stand-in for an ads SDK internal (not in the tree): a detail of a playback event; only named as a type. */
package app.ads;

public class PlaybackDetail {
}
