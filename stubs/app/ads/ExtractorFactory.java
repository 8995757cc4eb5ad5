/* Stand-in for an ads SDK internal (not in the tree): builds a media extractor (or data source). */
package app.ads;

public interface ExtractorFactory {
    com.google.android.gms.internal.ads.DataSource buildExtractor();
}
