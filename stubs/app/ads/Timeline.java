/*
 * Stand-in for a media-player internal (not in the tree): what a source reports to its listener
 * and what a pending seek is made against, that is a timeline; MediaTimeline extends it.
 */
package app.ads;

public abstract class Timeline {
}
