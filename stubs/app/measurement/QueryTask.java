/*
 * Stand-in for the analytics SDK's query task (missing from the first commit) that the measurement
 * service's binder runs on the engine's worker: kinds 0 and 1 answer an app's user properties, kinds 2
 * and 3 its conditional user properties, those of the given origin (any, when empty) whose names start
 * with the given prefix.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import measurement.MeasurementService;

public final class QueryTask implements Callable<List<?>>
{
    private final MeasurementServiceImpl service;
    private final String appId;
    private final String origin;
    private final String prefix;
    private final int kind;

    public QueryTask(MeasurementServiceImpl service, String appId, String origin, String prefix, int kind)
    {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.prefix = prefix == null ? "" : prefix;
        this.kind = kind;
    }

    @Override
    public List<?> call()
    {
        MeasurementService engine = service.engine;
        engine.initStorage();
        EventDatabase database = engine.getDatabase();
        List<Object> found = new ArrayList<>();
        if (kind < 2) {
            for (UserPropertyRecord record : database.getUserAttributes(appId)) {
                if (matches(record.origin, record.name)) {
                    found.add(record);
                }
            }
        } else {
            for (ConditionalProperty property : database.queryConditionalProperties("app_id=?", new String[] {appId})) {
                if (matches(property.origin, property.userProperty.name)) {
                    found.add(property);
                }
            }
        }
        return found;
    }

    private boolean matches(String recordOrigin, String name)
    {
        return (TextUtils.isEmpty(origin) || origin.equals(recordOrigin)) && name.startsWith(prefix);
    }
}
