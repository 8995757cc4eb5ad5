/* Stand-in for an ads SDK internal (not in the tree): an ad request sent to the loader; only named as a type. */
package app.ads;

public class AdRequestParcel {
}
