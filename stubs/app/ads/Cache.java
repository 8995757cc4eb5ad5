/* Stand-in for an ads SDK internal (not in the tree): keeps the requests put into it. */
package app.ads;

public class Cache {
    public final java.util.List<Request> requests = new java.util.ArrayList<>();

    public synchronized void put(Request request) {
        requests.add(request);
    }
}
