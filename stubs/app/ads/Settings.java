/* Stand-in for an ads SDK internal (not in the tree): the video settings the SDK's code reads. */
package app.ads;

public final class Settings {
    public static final Flag<Boolean> metadataEvents = new Flag<>("gads:video:metadata_events", false);
}
