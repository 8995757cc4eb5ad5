/* Stand-in for an ads SDK internal (not in the tree): the context an ads event is formatted in; only named as a type. */
package app.ads;

public class EventContext {
}
