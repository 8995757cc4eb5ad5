/* Stand-in for an ads SDK internal (not in the tree): a parsed ad response; only named as a type. */
package app.ads;

public class AdResponse {
}
