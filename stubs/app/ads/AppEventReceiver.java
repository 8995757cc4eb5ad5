/* Stand-in for an ads SDK internal (not in the tree): hears an ad's app events, a name and its data. */
package app.ads;

public interface AppEventReceiver {
    void onAppEvent(String name, String data);
}
