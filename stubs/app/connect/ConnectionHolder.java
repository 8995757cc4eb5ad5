/*
 * Stand-in for a service-connection internal (not in the tree): a connection to a remote service,
 * its state (2 once connected), its service proxy, the client's executor, and its failure.
 */
package app.connect;

import java.util.concurrent.Executor;

public class ConnectionHolder {
    /** The client the connection works for. */
    public static class Client {
        public final Executor executor;

        public Client(Executor executor) {
            this.executor = executor;
        }
    }

    public final Client client;
    public BinderProxy service;
    public int state;
    public int failureCode = -1;
    public String failureMessage;
    /** Run by the connect task once the service is connected. */
    public final java.util.List<Runnable> connectedListeners = new java.util.ArrayList<>();

    public ConnectionHolder(Client client) {
        this.client = client;
    }

    public synchronized void fail(int code, String message) {
        failureCode = code;
        failureMessage = message;
    }
}
