/* Stand-in for an ads SDK internal (not in the tree): the SDK's version and whether it is the alternate build. */
package app.ads;

public class SdkVersionInfo {
    public final int versionMajor;
    public final int versionMinor;
    public final boolean isAlternate;

    public SdkVersionInfo(int versionMajor, int versionMinor, boolean isAlternate) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.isAlternate = isAlternate;
    }
}
