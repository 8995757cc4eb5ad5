/* Stand-in for an ads SDK internal (not in the tree): a snapshot of a player event's time and place; only named as a type. */
package app.ads;

public class EventSnapshot {
}
