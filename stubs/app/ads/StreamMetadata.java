/*
 * Stand-in for a media-player internal (not in the tree): an audio stream's sample rate, total
 * samples and seek table (sample numbers, byte offsets), converting between times and samples.
 */
package app.ads;

public class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;
    public final ValuePair seekTable;

    public StreamMetadata(int sampleRate, long totalSamples, ValuePair seekTable) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
    }

    /** The sample at timeUs, kept within the stream. */
    public long getSampleNumber(long timeUs) {
        long sample = timeUs * sampleRate / 1000000L;
        return Math.max(0L, Math.min(sample, totalSamples - 1));
    }

    public long getDurationUs() {
        return totalSamples * 1000000L / sampleRate;
    }
}
