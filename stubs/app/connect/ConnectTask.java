/* Stand-in for a service-connection internal (not in the tree): a connection step's follow-up; step 1 tells the listeners it connected. */
package app.connect;

import java.util.ArrayList;
import java.util.List;

public class ConnectTask implements Runnable {
    public final ConnectionHolder holder;
    public final int step;

    public ConnectTask(ConnectionHolder holder, int step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public void run() {
        List<Runnable> listeners;
        synchronized (holder) {
            if (step != 1 || holder.state != 2) {
                return;
            }
            listeners = new ArrayList<>(holder.connectedListeners);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
