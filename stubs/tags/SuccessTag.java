/* Stand-in for a marker type (not in the tree): tells the success-continuation constructor apart; only named as a type. */
package tags;

public interface SuccessTag {
}
