/* Stand-in for an ads SDK internal (not in the tree): an ad format an adapter is initialised for, with its data. */
package app.ads;

public class FormatConfig {
    public final String format;
    public final android.os.Bundle data;

    public FormatConfig(String format, android.os.Bundle data) {
        this.format = format;
        this.data = data;
    }
}
