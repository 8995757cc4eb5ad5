/* Stand-in for an ads SDK internal (not in the tree): an update for an ad's listeners; only named as a type. */
package app.ads;

public class AdUpdate {
}
