/* Stand-in for a media-player internal (not in the tree): the id of a period, an ad one when it has an ad group. */
package app.ads;

public class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) obj;
        return java.util.Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(periodUid) * 31 + adGroupIndex;
    }
}
