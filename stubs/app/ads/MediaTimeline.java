/* Stand-in for a media-player internal (not in the tree): a timeline of windows and periods. */
package app.ads;

public abstract class MediaTimeline extends Timeline {
    public abstract int getWindowCount();

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
