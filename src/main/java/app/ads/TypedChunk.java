/*
 * Chunk subclass that passes 9 as the second superclass argument and carries a ChunkPayload.
 */
package app.ads;

public final class TypedChunk extends Chunk {
    public final ChunkPayload payload;

    public TypedChunk(int i, ChunkPayload payload) {
        super(i, 9);
        this.payload = payload;
    }
}
