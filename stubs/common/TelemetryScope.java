// Stand-in for common.TelemetryScope (missing from the tree): a named, versioned API feature, as
// auth.AuthScopes declares the client telemetry one.
package common;

public class TelemetryScope {
    public final String name;
    public final long version;

    public TelemetryScope(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
