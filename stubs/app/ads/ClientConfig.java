/* Stand-in for an ads SDK internal (not in the tree): the config of an ads client, with its version. */
package app.ads;

public class ClientConfig {
    public int version;
}
