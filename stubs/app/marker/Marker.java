/* Stand-in for a marker type (not in the tree): tells overloaded constructors apart; only named as a type. */
package app.marker;

public interface Marker {
}
