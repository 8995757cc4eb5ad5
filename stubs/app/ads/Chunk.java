/* Stand-in for a media-player internal (not in the tree): a chunk of a container, its id and kind. */
package app.ads;

public class Chunk {
    public final int id;
    public final int kind;

    public Chunk(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
