/* Stand-in for an analytics SDK flag-set holder (not in the tree): loads the feature rollouts flags once, before they are read. */
package config;

import app.measurement.Flags;
import app.measurement.proto.Provider;
import providers.Providers;

public final class RolloutsFeature {
    private static final Provider<Boolean> LOADED = Providers.provide(() -> Flags.rolloutsCleanup.get(null) != null);

    private RolloutsFeature() {
    }

    public static void ensureLoaded() {
        LOADED.get();
    }
}
