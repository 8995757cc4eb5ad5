/*
 * Drives the media player's building blocks directly under Robolectric and checks their results.
 * Covered are a table-backed seek map and its unseekable fallback, a one-window timeline, and a
 * registry that passes enable, disable and release to its child sources and reports their timeline
 * changes by key. The rest cover a refresh that posts a message through the player's handler, a
 * sorted track selection with its equality, and a byte-level keyframe check. The tests share
 * nothing but the main looper, which the message test must drain with idle() before asserting.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.PlayerInternal;
import com.google.android.gms.internal.ads.MediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The media player's seek maps, timelines, composite source, track selection and extractor helpers. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerPiecesTest {

    /** A child source whose hooks do nothing. */
    static final class Child extends MediaSourceBase {
        /**
         * The hooks are empty so that the only changes the tests see are the base class's own
         * bookkeeping: callers, enabledCallers, listeners and drmListeners.
         */
        @Override public void releaseAll() {}
        @Override public void startAll() {}
        @Override public void stopAll() {}
    }

    /**
     * Records every timeline change a child reports as "key:timeline", or "key:none" for a null
     * timeline, so a test can tell which registered child refreshed. Period ids pass through
     * unchanged.
     */
    static final class Registry extends SessionRegistry<String> {
        final List<String> updates = new ArrayList<>();

        @Override
        public void onUpdate(String key, MediaSource source, MediaTimeline newTimeline) {
            updates.add(key + ":" + (newTimeline == null ? "none" : "timeline"));
        }

        @Override
        public PeriodId adjustUpdate(String key, PeriodId update) {
            return update;
        }
    }

    @Test
    public void seekTableAnswersThePointsAroundATime() {
        // The first array holds sample numbers and the second holds byte offsets. At 44100 samples
        // per second, 441000 samples last 10 s, which gives the 10_000_000 µs duration. Sample
        // 44100 is 1 s, and its offset 1000 plus the base offset 100 passed below gives position
        // 1100.
        ValuePair table = new ValuePair(new long[] {0, 44100, 88200}, new long[] {0, 1000, 2000});
        SeekMap map = new SeekMapImpl(new StreamMetadata(44100, 441000, table), 100);
        assertTrue(map.isSeekable());
        assertEquals(10_000_000L, map.getDurationUs());
        // 1.5 s lies between the entries at 1 s and 2 s, so the pair brackets the time: 1 s at
        // 1100 and 2 s at 2000 + 100 = 2100.
        SeekPointPair between = map.getSeekPoints(1_500_000);
        assertEquals(1_000_000L, between.first.timeUs);
        assertEquals(1100L, between.first.position);
        assertEquals(2_000_000L, between.second.timeUs);
        assertEquals(2100L, between.second.position);
        // When the time hits a table entry exactly, the same point object fills both slots rather
        // than two equal copies.
        SeekPointPair exact = map.getSeekPoints(1_000_000);
        assertSame(exact.first, exact.second);
        // A time past the last entry (5 s against 2 s) clamps to that last entry.
        SeekPointPair last = map.getSeekPoints(5_000_000);
        assertEquals(2_000_000L, last.second.timeUs);
    }

    @Test
    public void unseekableMapAnswersTheStart() {
        // Built from a duration alone, the map has no table, so it is unseekable and always
        // answers the start point, whatever time is asked for.
        SeekMap map = new SeekMapImpl(5_000_000L, 0L);
        assertFalse(map.isSeekable());
        assertEquals(5_000_000L, map.getDurationUs());
        assertSame(SeekPoint.START, map.getSeekPoints(3_000_000).first);
        // The second constructor argument still reaches the answer: the returned point's position
        // is the 300 given.
        assertEquals(300L, new SeekMapImpl(5_000_000L, 300L).getSeekPoints(0).second.position);
    }

    @Test
    public void singlePeriodTimelineAnswersItsWindowAndPeriod() {
        // The assertions below fix the argument roles: 7 s is the period duration, 2 s is the
        // window's default position, and true makes the window dynamic.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(7_000_000L, 2_000_000L, true, null, null);
        WindowInfo window = timeline.getWindow(0, new WindowInfo(), 0);
        assertSame(WindowInfo.SINGLE_WINDOW_UID, window.uid);
        assertEquals(2_000_000L, window.defaultPositionUs);
        assertTrue(window.isDynamic);
        PeriodInfo period = timeline.getPeriod(0, new PeriodInfo(), true);
        assertSame(SinglePeriodTimeline.periodUid, period.uid);
        assertEquals(7_000_000L, period.durationUs);
        // The period uid is filled only when the third argument asks for it. With false it stays
        // null.
        assertNull(timeline.getPeriod(0, new PeriodInfo(), false).uid);
        assertEquals(0, timeline.getIndexOfPeriod(SinglePeriodTimeline.periodUid));
        // Any object other than the shared period uid has no index and answers -1.
        assertEquals(-1, timeline.getIndexOfPeriod(new Object()));
        try {
            timeline.getWindow(1, new WindowInfo(), 0);
            fail("window 1 exists");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void registryEnablesDisablesAndReleasesItsChildren() {
        Registry registry = new Registry();
        registry.handler = new Handler(Looper.getMainLooper());
        Child first = new Child();
        // A child registered before any caller has prepared the registry gets the registry as a
        // listener but is not yet enabled.
        registry.register("a", first);
        assertTrue("added while nothing is enabled", first.enabledCallers.isEmpty());
        assertEquals(1, first.listeners.size());
        SourceCaller player = (source, timeline) -> { };
        // Preparing the registry enables each child already registered. A child registered
        // afterwards, like the second one, is enabled at once.
        registry.prepareSource(player, null);
        assertEquals(1, first.enabledCallers.size());
        Child second = new Child();
        registry.register("b", second);
        assertEquals(1, second.enabledCallers.size());
        // The child's refresh reaches the registry's onUpdate under its key "b", and only under
        // that key.
        second.refreshTimeline(new SinglePeriodTimeline(1, 0, false, null, null));
        assertEquals(List.of("b:timeline"), registry.updates);
        try {
            // Keys must be unique: registering "a" again throws instead of replacing the first
            // child.
            registry.register("a", new Child());
            fail("a key was registered twice");
        } catch (IllegalArgumentException expected) {
        }
        // Disabling removes the caller from every child's enabled set. Releasing then clears the
        // children's callers, listeners and DRM listeners, and empties the registry's entries.
        registry.disable(player);
        assertTrue(first.enabledCallers.isEmpty());
        assertTrue(second.enabledCallers.isEmpty());
        registry.releaseSource(player);
        assertTrue(first.callers.isEmpty());
        assertTrue(second.listeners.isEmpty());
        assertTrue(second.drmListeners.isEmpty());
        assertTrue(registry.entries.isEmpty());
    }

    @Test
    public void refreshedSourceReportsMessage22ToThePlayer() {
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        // The refresh notification travels callback → owner → PlayerInternal → EventDispatcher →
        // handler, and the handler's callback records each message's what value.
        ReportCallback callback = new ReportCallback(new ReportOwner(new PlayerInternal(new EventDispatcher(handler))));
        Child source = new Child();
        source.prepareSource(callback, null);
        source.refreshTimeline(new SinglePeriodTimeline(1, 0, false, null, null));
        // The message is only posted, not delivered, until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(22), messages);
    }

    @Test
    public void selectionSortsTheChosenTracksAndKeepsTheirGroupIndices() {
        // The three formats differ only in their last argument (100, 300 and 200).
        TrackFormat low = new TrackFormat("video/avc", null, null, 100);
        TrackFormat high = new TrackFormat("video/avc", null, null, 300);
        TrackFormat mid = new TrackFormat("video/avc", null, null, 200);
        TrackSet group = new TrackSet(low, high, mid);
        // Group indices 0 and 2 are chosen. The selection orders them mid (200) before low (100),
        // so trackIndices becomes [2, 0] and still names each track's place in the group.
        SortedTrackSelection selection = new SortedTrackSelection(group, 0, 2);
        assertEquals(2, selection.trackCount());
        assertSame(mid, selection.getTrack(0));
        assertSame(low, selection.getTrack(1));
        assertEquals(List.of(2, 0), List.of(selection.trackIndices[0], selection.trackIndices[1]));
        // The order in which indices are passed does not change the result: the same set sorts the
        // same way, so equals and hashCode agree. A different index set is not equal.
        SortedTrackSelection same = new SortedTrackSelection(group, 2, 0);
        assertEquals(selection, same);
        assertEquals(selection.hashCode(), same.hashCode());
        assertFalse(selection.equals(new SortedTrackSelection(group, 1)));
    }

    @Test
    public void keyframeCheckReadsTheTopBitsOfTheAwaitedByte() {
        VopSampleReader reader = new VopSampleReader(null);
        // Until lookingForVopCodingType is set, onData ignores the bytes and leaves isKeyframe
        // false.
        reader.onData(new byte[] {(byte) 0x80}, 0, 1);
        assertFalse("not awaiting: nothing is read", reader.isKeyframe);
        reader.lookingForVopCodingType = true;
        // The awaited byte is the one after the start code: not in a one-byte chunk, so the
        // next chunk's first byte is read.
        reader.onData(new byte[] {0}, 0, 1);
        // vopBytesRead counts the bytes seen while waiting, and the flag stays set because the
        // awaited byte has not arrived.
        assertEquals(1, reader.vopBytesRead);
        assertTrue(reader.lookingForVopCodingType);
        // 0x3f is the awaited byte; its top two bits are 00, which counts as a keyframe, and
        // waiting then stops.
        reader.onData(new byte[] {0x3f, (byte) 0xff}, 0, 2);
        assertTrue(reader.isKeyframe);
        assertFalse(reader.lookingForVopCodingType);
        // The counter is reset so that the awaited byte is index 1 of the next chunk, here 0x80,
        // whose top bits are 10, which is not a keyframe.
        reader.vopBytesRead = 0;
        reader.lookingForVopCodingType = true;
        reader.onData(new byte[] {0, (byte) 0x80}, 0, 2);
        assertFalse(reader.isKeyframe);
    }
}
