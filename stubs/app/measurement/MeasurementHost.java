/* Stand-in for the analytics SDK's audience evaluator of the engine (missing from the first commit): an audience's filter is met when the bundle holds an event, or the app a user property, of the filter's name; each audience's results go into a FilterState. */
package app.measurement;

import android.database.Cursor;
import app.measurement.proto.Event;
import app.measurement.proto.FilterStateProto;
import app.measurement.proto.UserProperty;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import measurement.MeasurementService;

public final class MeasurementHost extends Checks
{
    private final ConfigComponent owner;

    public MeasurementHost(MeasurementService engine)
    {
        super(engine);
        this.owner = new ConfigComponent(engine.core);
    }

    public List<FilterStateProto> calculate(String appId, List<Event> events, List<UserProperty> properties, long minTimestamp, long maxTimestamp)
    {
        checkThread();
        Set<String> eventNames = new HashSet<>();
        for (Event event : events) {
            eventNames.add(event.getName());
        }
        Set<String> propertyNames = new HashSet<>();
        for (UserProperty property : properties) {
            propertyNames.add(property.getName());
        }
        Map<Integer, FilterState> audiences = new TreeMap<>();
        read(appId, "event_filters", "event_name", eventNames, audiences);
        read(appId, "property_filters", "property_name", propertyNames, audiences);
        List<FilterStateProto> results = new ArrayList<>();
        for (Map.Entry<Integer, FilterState> audience : audiences.entrySet()) {
            results.add(audience.getValue().toProto(audience.getKey()));
        }
        return results;
    }

    private void read(String appId, String table, String nameColumn, Set<String> present, Map<Integer, FilterState> audiences)
    {
        Cursor cursor = processor.database.getWritableDatabase().query(table, new String[] {"audience_id", "filter_id", nameColumn}, "app_id=?", new String[] {appId}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                FilterState state = audiences.get(cursor.getInt(0));
                if (state == null) {
                    state = new FilterState(owner, appId);
                    audiences.put(cursor.getInt(0), state);
                }
                int filterId = cursor.getInt(1);
                state.seenBits.set(filterId);
                if (present.contains(cursor.getString(2))) {
                    state.resultBits.set(filterId);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
