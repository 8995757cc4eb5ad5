/* Stand-in for an ads SDK internal (not in the tree): the factory that makes PauseTasks; only named as a type. */
package app.ads;

public class PauseTaskFactory {
}
