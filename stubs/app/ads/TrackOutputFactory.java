/* Stand-in for an ads SDK internal (not in the tree): makes the output of a track, by id and type. */
package app.ads;

public interface TrackOutputFactory {
    com.google.android.gms.internal.ads.TrackOutput track(int id, int type);
}
