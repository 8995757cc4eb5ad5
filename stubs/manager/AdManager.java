/* Stand-in for an ads SDK internal (not in the tree): the ad manager, holding the receiver of its text messages. */
package manager;

public class AdManager {
    public Object receiver;
}
