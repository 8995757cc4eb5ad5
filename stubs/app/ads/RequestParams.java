/* Stand-in for an ads SDK internal (not in the tree): the params of an ad request; only named as a type. */
package app.ads;

public class RequestParams {
}
