/* Stand-in for an ads SDK internal (not in the tree): the settings of an ad overlay; only named as a type. */
package adcore;

public class OverlaySettings {
}
