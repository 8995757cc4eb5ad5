/* Stand-in for an ads SDK internal (not in the tree): a message for a receiver; only named as a type. */
package app.ads;

public class Message {
}
