/* Stand-in for an ads SDK internal (not in the tree): a component object of the SDK's object graph; only built. */
package app.ads;

public class AdComponent {
}
