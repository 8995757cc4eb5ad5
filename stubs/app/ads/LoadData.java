/* Stand-in for an ads SDK internal (not in the tree): the data of a media load event; only named as a type. */
package app.ads;

public class LoadData {
}
