/* Stand-in for an ads SDK internal (not in the tree): where an interstitial is shown; only named as a type. */
package app.ads;

public class ShowContext {
}
