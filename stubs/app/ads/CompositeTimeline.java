/* Stand-in for an ads SDK internal (not in the tree): a timeline made of its parts' timelines, one window per part. */
package app.ads;

public class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] parts;

    public CompositeTimeline(MediaTimeline... parts) {
        this.parts = parts;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (MediaTimeline part : parts) {
            count += part.getWindowCount();
        }
        return count;
    }

    @Override
    public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        for (MediaTimeline part : parts) {
            if (windowIndex < part.getWindowCount()) {
                return part.getWindow(windowIndex, window, defaultPositionProjectionUs);
            }
            windowIndex -= part.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (MediaTimeline part : parts) {
            count += part.getPeriodCount();
        }
        return count;
    }

    @Override
    public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        for (MediaTimeline part : parts) {
            if (periodIndex < part.getPeriodCount()) {
                return part.getPeriod(periodIndex, period, setIds);
            }
            periodIndex -= part.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int offset = 0;
        for (MediaTimeline part : parts) {
            int index = part.getIndexOfPeriod(uid);
            if (index != -1) {
                return offset + index;
            }
            offset += part.getPeriodCount();
        }
        return -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (MediaTimeline part : parts) {
            if (periodIndex < part.getPeriodCount()) {
                return part.getUidOfPeriod(periodIndex);
            }
            periodIndex -= part.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
