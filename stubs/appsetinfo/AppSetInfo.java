/* Stand-in for an app-set-id internal (not in the tree): an app set ID and its scope. */
package appsetinfo;

public class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
