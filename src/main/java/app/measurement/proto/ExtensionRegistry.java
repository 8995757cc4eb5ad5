/*
 * Holds extensions in a map keyed by ExtensionKey. The no-argument constructor gives a fresh
 * HashMap and the boolean one gives an immutable empty map. EMPTY is built from the boolean
 * constructor in the static block. getGeneratedInstance hands out a shared registry, filling
 * globalInstance with EMPTY on first use.
 */
package app.measurement.proto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    public final Map<ExtensionKey, GeneratedExtension<?, ?>> extensionsByKey;
    public static final ExtensionRegistry EMPTY;
    public static volatile ExtensionRegistry globalInstance;
    public static volatile ExtensionRegistry emptyInstance;

    // Lazily publishes the empty registry using double-checked locking.
    public static ExtensionRegistry getGeneratedInstance() {
        ExtensionRegistry registry = globalInstance;
        if (registry == null) {
            synchronized (ExtensionRegistry.class) {
                registry = globalInstance;
                if (registry == null) {
                    // Every caller therefore receives EMPTY, whose map throws on any attempt to
                    // add entries.
                    registry = ExtensionRegistry.EMPTY;
                    ExtensionRegistry.globalInstance = registry;
                }
            }
        }

        return registry;
    }

    public ExtensionRegistry(boolean empty) {
        this.extensionsByKey = Collections.emptyMap();
    }

    static {
        EMPTY = new ExtensionRegistry(true);
    }

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap();
    }
}
