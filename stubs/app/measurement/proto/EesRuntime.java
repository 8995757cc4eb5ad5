/* Stand-in for the analytics SDK's shrunk event-editing runtime (the program interpreter is not rebuilt): it keeps the functions its scope offers and the loaded program's activities by name. */
package app.measurement.proto;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EesRuntime
{
    public final Engine engine = new Engine();
    public final Map<String, EesActivity> activities = new LinkedHashMap<>();

    public void load(EesProgram program) throws EesLoadException
    {
        Map<String, EesActivity> loaded = new LinkedHashMap<>();
        for (EesActivity activity : program.getActivitiesList()) {
            if (activity.getName().isEmpty()) {
                throw new EesLoadException("Activity without a name");
            }
            loaded.put(activity.getName(), activity);
        }
        activities.clear();
        activities.putAll(loaded);
    }

    public static final class Engine
    {
        public final Scope scope = new Scope();
    }

    public static final class Scope
    {
        public final Map<String, Object> values = new LinkedHashMap<>();
    }
}
