/* Stand-in for an ads SDK internal (not in the tree): a request waited on by its monitor; only named as a type. */
package adcore;

public class PendingRequest {
}
