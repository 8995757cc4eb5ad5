/* Stand-in for an ads SDK internal (not in the tree): an ad web view session: its gmsg handlers by path, and zzi to start it. */
package app.ads;

public class WebSession {
    public final java.util.Map<String, GmsgHandler> handlers = new java.util.HashMap<>();
    public boolean started;

    public void setGmsgHandler(String path, GmsgHandler handler) {
        handlers.put(path, handler);
    }

    public void zzi() {
        started = true;
    }
}
