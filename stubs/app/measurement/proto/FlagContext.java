/*
 * Stand-in for the shrunk phenotype flag context of one package: a store of flag values set for that
 * package; a flag that has no stored value answers its default.
 */
package app.measurement.proto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagContext
{
    private static final Map<String, FlagContext> CONTEXTS = new ConcurrentHashMap<>();
    // The first context made; until then app.measurement.Flag answers its defaults.
    public static volatile FlagContext instance;
    public final String packageName;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private FlagContext(String packageName)
    {
        this.packageName = packageName;
    }

    public static FlagContext forPackage(String packageName)
    {
        FlagContext context = CONTEXTS.get(packageName);
        if (context == null) {
            CONTEXTS.putIfAbsent(packageName, new FlagContext(packageName));
            context = CONTEXTS.get(packageName);
        }
        if (instance == null) {
            instance = context;
        }
        return context;
    }
}
