/* Stand-in for an ads SDK internal (not in the tree): a command a task carries; only named as a type. */
package app.ads;

public class Command {
}
