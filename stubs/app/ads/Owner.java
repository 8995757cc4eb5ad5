/* Stand-in for a media-player internal (not in the tree): the owner of a loadable, the player adapter. */
package app.ads;

public interface Owner {
}
