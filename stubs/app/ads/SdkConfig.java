/* Stand-in for an ads SDK internal (not in the tree): the SDK's version figures, three ints. */
package app.ads;

public class SdkConfig {
    public final int major;
    public final int minor;
    public final int build;

    public SdkConfig(int major, int minor, int build) {
        this.major = major;
        this.minor = minor;
        this.build = build;
    }
}
