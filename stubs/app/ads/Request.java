/* Stand-in for an ads SDK internal (not in the tree): a request put into a cache; only named as a type. */
package app.ads;

public class Request {
}
