/* Stand-in for an ads SDK internal (not in the tree): a signal track queued for generation; only named as a type. */
package app.ads;

public class Track {
}
