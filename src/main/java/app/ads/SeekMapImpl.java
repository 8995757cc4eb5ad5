/*
 * Seek map with two modes, chosen by the constructor. In type 0, times are mapped through a
 * stream's seek table of sample numbers and byte offsets. In type 1, one fixed pair of seek points
 * is returned whatever time is asked for. The data field holds either the StreamMetadata or the
 * fixed SeekPoints. dataOffset holds either the byte offset added to table offsets or the
 * duration. Only type 0 reports itself seekable.
 */
package app.ads;

public class SeekMapImpl implements SeekMap {
    public final Object data;
    public final long dataOffset;
    public final int type;

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        switch (this.type) {
            case 0:
                {
                    com.google.android.gms.internal.ads.Assertions.checkNotNull(((StreamMetadata) this.data).seekTable);
                    StreamMetadata metadata = (StreamMetadata) this.data;
                    ValuePair seekTable = metadata.seekTable;
                    long[] sampleNumbers = (long[]) seekTable.first;
                    long[] offsets = (long[]) seekTable.second;
                    // The floor search returns -1 when timeUs is before the first entry. Sample 0
                    // at offset 0, plus dataOffset, is then used.
                    int index = SearchUtil.binarySearchFloor(sampleNumbers, metadata.getSampleNumber(timeUs), true, false);
                    SeekPoint point = seekPoint(index == -1 ? 0L : sampleNumbers[index], index != -1 ? offsets[index] : 0L);
                    SeekPoints points;
                    // A second point is added only when the time falls between entries and a later
                    // entry exists. An exact hit, or a floor on the last entry, returns the same
                    // point twice. When index is -1 and the time misses, next is 0, the first
                    // table entry.
                    if (point.timeUs != timeUs && index != sampleNumbers.length - 1) {
                        int next = index + 1;
                        SeekPoint nextPoint = seekPoint(sampleNumbers[next], offsets[next]);
                        points = new SeekPoints(point, nextPoint);
                    } else {
                        points = new SeekPoints(point, point);
                    }
                    return points;
                }
            default:
                return (SeekPoints) this.data;
        }
    }

    @Override
    public final long getDurationUs() {
        switch (this.type) {
            case 0:
                return ((StreamMetadata) this.data).getDurationUs();
            default:
                return this.dataOffset;
        }
    }

    @Override
    public final boolean isSeekable() {
        switch (this.type) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    /**
     * Type 0 constructor: dataOffset is added to every byte offset taken from the seek table.
     */
    public SeekMapImpl(StreamMetadata metadata, long dataOffset) {
        this.type = 0;
        this.data = metadata;
        this.dataOffset = dataOffset;
    }

    public SeekPoint seekPoint(long sampleNumber, long offset) {
        // The sample number is turned into microseconds with the sample rate, multiplying before
        // dividing. For example, sample 44100 at 44100 Hz gives 1000000 us. The position is
        // dataOffset plus the table offset.
        return new SeekPoint(sampleNumber * 1000000L / ((StreamMetadata) this.data).sampleRate, this.dataOffset + offset);
    }

    /**
     * Here dataOffset holds the duration, and a zero startPosition selects SeekPoint.START.
     */
    public SeekMapImpl(long durationUs, long startPosition) {
        this.type = 1;
        this.dataOffset = durationUs;
        SeekPoint point = startPosition == 0L ? SeekPoint.START : new SeekPoint(0L, startPosition);
        this.data = new SeekPoints(point, point);
    }
}
