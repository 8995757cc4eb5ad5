/* Stand-in for an ads SDK internal (not in the tree): tells whether an int is an allowed value. */
package app.ads;

public interface IntValidator {
    boolean isValid(int i);
}
