/*
 * Timeline with exactly one window and one period, both at index 0, sharing the duration passed to
 * the constructor. Window queries fill the caller's WindowInfo with the stored manifest, dynamic
 * flag, media item and default position. Period queries fill a PeriodInfo with the same duration
 * and no ad state. Every instance uses the one static periodUid, so that uid resolves to index 0
 * on any instance.
 */
package app.ads;

import android.net.Uri;

public final class SinglePeriodTimeline extends MediaTimeline {
    /**
     * Shared by all instances; getIndexOfPeriod compares against it by identity, since a plain
     * Object's equals is identity.
     */
    public static final Object periodUid = new Object();

    public final MediaConfig mediaItem;

    public final boolean isDynamic;

    public final ManifestData manifest;

    public final long windowDurationUs;

    public final long defaultPositionUs;

    public SinglePeriodTimeline(long durationUs, long defaultPositionUs, boolean isDynamic,
                                ManifestData manifest, MediaConfig mediaItem) {
        this.windowDurationUs = durationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        // Only index 0 is accepted.
        com.google.android.gms.internal.ads.Assertions.checkIndex(windowIndex, 1);
        window.set(WindowInfo.SINGLE_WINDOW_UID, manifest,
                isDynamic, false,
                mediaItem, defaultPositionUs);
        return window;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        com.google.android.gms.internal.ads.Assertions.checkIndex(periodIndex, 1);

        // When setIds is false the period uid stays null, and getIndexOfPeriod on that null
        // returns -1.
        Object id = setIds ? periodUid : null;
        long durationUs = windowDurationUs;
        AdPlaybackInfo adState = AdPlaybackInfo.NONE;
        period.id = null;
        period.uid = id;
        period.windowIndex = 0;
        // The period length equals the window length, so one period spans the whole window.
        period.durationUs = durationUs;
        period.adState = adState;
        period.isPlaceholder = false;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return periodUid.equals(uid) ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        com.google.android.gms.internal.ads.Assertions.checkIndex(periodIndex, 1);
        return periodUid;
    }

    static {
        MediaItemBuilder builder = new MediaItemBuilder(2);
        builder.mediaId = "SinglePeriodTimeline";
        builder.uri = Uri.EMPTY;
        builder.build();
    }
}
