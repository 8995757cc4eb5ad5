/*
 * Selects tracks from a TrackSet and keeps them ordered by TrackFormatComparator. The constructor
 * sorts the chosen formats, then rewrites trackIndices to each sorted format's position in the
 * group. As a result, equals and hashCode work on the sorted order.
 */
package app.ads;

import java.util.Arrays;
import java.util.Objects;

/**
 * A track selection backed by a sorted copy of the provided tracks.
 */
public class SortedTrackSelection {
    public final TrackSet group;
    public final int[] trackIndices;
    public final TrackFormat[] sortedTracks;
    /**
     * Zero means the hash is not yet computed, so a hash that truly is zero is recomputed on each
     * call.
     */
    public int cachedHash;

    public final TrackFormat getTrack(int index) {
        return sortedTracks[index];
    }

    public final int trackCount() {
        return trackIndices.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && getClass() == obj.getClass()) {
            SortedTrackSelection other = (SortedTrackSelection) obj;
            // The group is compared by reference, matching identityHashCode in hashCode.
            return group == other.group && Arrays.equals(trackIndices, other.trackIndices);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (cachedHash == 0) {
            int hash = System.identityHashCode(group) * 31;
            cachedHash = hash + Arrays.hashCode(trackIndices);
        }
        return cachedHash;
    }

    public SortedTrackSelection(TrackSet group, int... trackIndices) {
        this.group = Objects.requireNonNull(group);
        this.trackIndices = new int[trackIndices.length];
        this.sortedTracks = new TrackFormat[trackIndices.length];
        for (int i = 0; i < trackIndices.length; i++) {
            // An index outside group.tracks throws ArrayIndexOutOfBoundsException here.
            this.sortedTracks[i] = group.tracks[trackIndices[i]];
        }
        Arrays.sort(this.sortedTracks, new TrackFormatComparator());
        for (int i = 0; i < trackIndices.length; i++) {
            // The lookup matches by reference and stops at the first hit, so a format object held
            // twice in the group maps to its first position; for group [A, B, A] with indices {2},
            // trackIndices becomes {0}. Every sorted format came from the group, so -1 is never
            // kept.
            int index = -1;
            for (int trackIndex = 0; trackIndex < group.tracks.length; trackIndex++) {
                if (this.sortedTracks[i] == group.tracks[trackIndex]) {
                    index = trackIndex;
                    break;
                }
            }
            this.trackIndices[i] = index;
        }
    }
}
