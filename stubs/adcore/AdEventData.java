/* Stand-in for an ads SDK internal (not in the tree): the data of an ad event; only named as a type. */
package adcore;

public class AdEventData {
}
