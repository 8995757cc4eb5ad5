/* Stand-in for an analytics SDK flag-set holder (not in the tree): loads the consent flags once, before they are read. */
package config;

import app.measurement.Flags;
import app.measurement.proto.Provider;
import providers.Providers;

public final class ConsentFeature {
    private static final Provider<Boolean> LOADED = Providers.provide(() -> Flags.consentFromParams.get(null) != null);

    private ConsentFeature() {
    }

    public static void ensureLoaded() {
        LOADED.get();
    }
}
