/* Stand-in for an ads SDK internal (not in the tree): a session that loads and shows an ad. */
package app.ads;

public interface LoaderSession {
    void show();

    void release();

    void loadAd(AdRequestParcel adRequestParcel);
}
