/* Stand-in for an ads SDK internal (not in the tree): the ads flags the video and content code read. */
package adcore;

public final class AdFlags {
    public static final app.ads.Flag<Boolean> videoMetadataEvents = new app.ads.Flag<>("gads:video:metadata_events", false);
    public static final app.ads.Flag<String> contentTagIdName = new app.ads.Flag<>("gads:content:tag_id_name", "google_ads_content_tag");
}
