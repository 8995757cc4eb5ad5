/*
 * Checks how FilterState turns a series of EventUpdate results into a FilterStateProto, and how a
 * state rebuilt from stored bit sets and maps starts out. The owner is a ConfigComponent over a
 * service core. Both tests use only update, toProto and the stored-state constructor.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;
import app.measurement.proto.FilterStateProto;
import app.measurement.proto.IdListMessage;
import com.google.android.gms.measurement.internal.MeasurementCore;
import java.util.Arrays;
import java.util.BitSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterStateTest {

    private final ConfigComponent owner = new ConfigComponent(new MeasurementCore(RuntimeEnvironment.getApplication(), true));

    @Test
    public void recordedResultsBecomeAFilterStateMessage() throws Exception {
        FilterState state = new FilterState(owner, "com.example");
        // Id 1 with both flags true ends up as bit 1 in both id lists, and as one segment whose
        // timestamp of 5000 becomes 5; the later 3000 for the same id does not replace it.
        state.update(new EventUpdate(1, true, true, 5000L, null, false, false));
        state.update(new EventUpdate(1, null, null, 3000L, null, false, false));
        // Id 70 has only its first flag true, so its bit is set in extraIds and not in ids.
        state.update(new EventUpdate(70, true, false, null, 9000L, false, false));
        state.update(new EventUpdate(70, null, null, null, 2000L, false, false));
        state.update(new EventUpdate(70, null, null, null, 2000L, false, false));
        // The second update for id 4 has its sixth argument set to true, and only its 7000 remains
        // as the value 7.
        state.update(new EventUpdate(4, null, null, null, 1000L, false, false));
        state.update(new EventUpdate(4, null, null, null, 7000L, true, false));

        FilterStateProto proto = state.toProto(3);
        // The message survives a serialize and parse round trip unchanged.
        assertEquals(proto, FilterStateProto.newBuilder().mergeFrom(proto.toByteArray()).build());
        assertEquals(3, proto.getIndex());
        assertTrue(proto.getEnabled());
        IdListMessage bundle = proto.getBundle();
        assertEquals(Arrays.asList(2L), bundle.getIdsList());
        // Bits are packed into 64-bit words, so id 70 lands in the second word as 1 << 6 (70 minus
        // 64).
        assertEquals(Arrays.asList(2L, 1L << 6), bundle.getExtraIdsList());
        assertEquals(1, bundle.getSegmentsCount());
        assertEquals(1, bundle.getSegments(0).getEventId());
        assertEquals(5L, bundle.getSegments(0).getTimestamp());
        assertEquals(2, bundle.getRangesCount());
        for (int i = 0; i < 2; i++) {
            if (bundle.getRanges(i).getEventId() == 70) {
                // Values are divided by 1000 and sorted, and duplicates are kept: 9000, 2000 and
                // 2000 give 2, 2 and 9.
                assertEquals(Arrays.asList(2L, 2L, 9L), bundle.getRanges(i).getValuesList());
            } else {
                assertEquals(Arrays.asList(7L), bundle.getRanges(i).getValuesList());
            }
        }
    }

    @Test
    public void storedStateStartsDisabledWithItsLastBundle() {
        IdListMessage last = IdListMessage.newBuilder().build();
        ArrayMap<Integer, Long> values = new ArrayMap<>();
        values.put(2, 8L);
        // The stored-state constructor takes the last bundle, two bit sets, a map and a map of
        // values per event.
        FilterState state = new FilterState(owner, "com.example", last, new BitSet(), new BitSet(), new ArrayMap<>(), values);
        assertFalse(state.enabled);
        // A single stored value of 8 becomes a one-element list for event 2.
        assertEquals(Arrays.asList(8L), state.eventValues.get(2));
        FilterStateProto proto = state.toProto(0);
        // The last bundle goes into the message as the very same object.
        assertSame(last, proto.getLastBundle());
        assertFalse(proto.getEnabled());
    }
}
