/* Stand-in for an ads SDK internal (not in the tree): a typed flag, its key and default value. */
package app.ads;

public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
