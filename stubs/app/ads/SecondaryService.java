/* Stand-in for an ads SDK internal (not in the tree): one of the registry's services; only built. */
package app.ads;

public class SecondaryService {
}
