/* Stand-in for an ads SDK internal (not in the tree): the state of a player event; only named as a type. */
package app.ads;

public class StateInfo {
}
