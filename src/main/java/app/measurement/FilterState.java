/*
 * Holds the filter evaluation state for one package: two bit sets, the latest timestamp for each
 * event index, and a list of values for each index. It can turn that state into a
 * FilterStateProto. update folds one EventUpdate into these collections, and toProto snapshots all
 * of them under a caller-supplied index. A fresh state starts enabled with empty collections. The
 * restoring constructor starts disabled, keeps an earlier IdListMessage, and rebuilds each value
 * list from a single stored value. Timestamps and values are stored after integer division by
 * 1000.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import app.measurement.proto.Range;
import app.measurement.proto.Segment;
import app.measurement.proto.FeatureFlags;
import app.measurement.proto.FilterStateProto;
import app.measurement.proto.IdListMessage;
import app.measurement.proto.MessageBuilder;

public final class FilterState {
    public final ConfigComponent owner;
    /**
     * Set only by the restoring constructor; toProto copies it in as the last bundle when it is
     * non-null.
     */
    public IdListMessage lastBundle;
    /**
     * Maps event index to the largest timestamp seen so far, already divided by 1000.
     */
    public Map<Integer, Long> eventTimestamps;
    /**
     * Maps event index to its collected values, already divided by 1000; toProto sorts these lists
     * in place.
     */
    public Map<Integer, List<Long>> eventValues;
    public String packageName;
    /**
     * Written into the proto as extra ids.
     */
    public BitSet seenBits;
    /**
     * Written into the proto as ids.
     */
    public BitSet resultBits;
    public boolean enabled;

    /**
     * Each part of the update is optional, and a null part leaves the matching state untouched;
     * both maps must be non-null here.
     */
    public final void update(EventUpdate eventUpdate) {
        int intValue = eventUpdate.index();
        Boolean bool = eventUpdate.seen;
        if (bool != null) {
            // A TRUE bit is set and a FALSE bit is cleared at the update's index.
            this.seenBits.set(intValue, bool.booleanValue());
        }
        Boolean bool2 = eventUpdate.result;
        if (bool2 != null) {
            this.resultBits.set(intValue, bool2.booleanValue());
        }
        if (eventUpdate.timestamp != null) {
            Long l = this.eventTimestamps.get(intValue);
            // Integer division truncates, so a raw value of 1999 becomes 1.
            long longValue = eventUpdate.timestamp.longValue() / 1000;
            // Only a strictly larger value replaces the stored one, so an older or equal timestamp
            // is ignored.
            if (l == null || longValue > l.longValue()) {
                this.eventTimestamps.put(intValue, longValue);
            }
        }
        if (eventUpdate.value != null) {
            List<Long> list = this.eventValues.get(intValue);
            // The list for an index is created on the first value for that index.
            if (list == null) {
                list = new ArrayList<>();
                this.eventValues.put(intValue, list);
            }
            // Clearing before the add leaves the list holding only this update's value.
            if (eventUpdate.resetValues()) {
                list.clear();
            }
            FeatureFlags.initialize();
            // When ENABLE_FILTERS is on for this package, clearPrevious clears the list as well.
            if (((com.google.android.gms.measurement.internal.MeasurementCore) this.owner.host).settings.isFlagEnabled(this.packageName, Flags.ENABLE_FILTERS) && eventUpdate.clearPrevious()) {
                list.clear();
            }
            FeatureFlags.initialize();
            // With the flag off, duplicates are appended. With it on, a value is added only if
            // absent: with [5] stored and an incoming 5400 (which becomes 5), the list stays [5]
            // when on and becomes [5, 5] when off.
            if (!((com.google.android.gms.measurement.internal.MeasurementCore) this.owner.host).settings.isFlagEnabled(this.packageName, Flags.ENABLE_FILTERS)) {
                list.add(Long.valueOf(eventUpdate.value.longValue() / 1000));
            } else if (!list.contains(eventUpdate.value.longValue() / 1000)) {
                list.add(Long.valueOf(eventUpdate.value.longValue() / 1000));
            }
        }
    }

    /**
     * Starts enabled with empty, mutable collections, which update needs to write into.
     */
    public FilterState(ConfigComponent owner, String str) {
        this.owner = owner;
        this.packageName = str;
        this.enabled = true;
        this.resultBits = new BitSet();
        this.seenBits = new BitSet();
        this.eventTimestamps = new ArrayMap<>();
        this.eventValues = new ArrayMap<>();
    }

    /**
     * Builds the FilterStateProto from the current state, with the ids, extra ids, segments and
     * ranges inside a nested IdListMessage.
     */
    public final FilterStateProto toProto(int index) {
        MessageBuilder bundleBuilder;
        MessageBuilder filterBuilder;
        List list;
        List list2;
        filterBuilder = FilterStateProto.newBuilder();
        // Every builder mutation below is preceded by this copy step, which runs copy() once while
        // needsCopy is set and then clears the flag.
        if (filterBuilder.needsCopy) {
            filterBuilder.copy();
            filterBuilder.needsCopy = false;
        }
        FilterStateProto.setIndex((FilterStateProto) filterBuilder.message, index);
        boolean enabled = this.enabled;
        if (filterBuilder.needsCopy) {
            filterBuilder.copy();
            filterBuilder.needsCopy = false;
        }
        FilterStateProto.setEnabled((FilterStateProto) filterBuilder.message, enabled);
        if (this.lastBundle != null) {
            if (filterBuilder.needsCopy) {
                filterBuilder.copy();
                filterBuilder.needsCopy = false;
            }
            FilterStateProto.setLastBundle((FilterStateProto) filterBuilder.message, this.lastBundle);
        }
        bundleBuilder = IdListMessage.newBuilder();
        // The bit sets are converted to lists of longs by ProtoUtils.toWords, the result bits into
        // ids and the seen bits into extra ids.
        List<Long> resultList = com.google.android.gms.measurement.internal.ProtoUtils.toWords(this.resultBits);
        if (bundleBuilder.needsCopy) {
            bundleBuilder.copy();
            bundleBuilder.needsCopy = false;
        }
        IdListMessage.addAllIds((IdListMessage) bundleBuilder.message, resultList);
        List<Long> seenList = com.google.android.gms.measurement.internal.ProtoUtils.toWords(this.seenBits);
        if (bundleBuilder.needsCopy) {
            bundleBuilder.copy();
            bundleBuilder.needsCopy = false;
        }
        IdListMessage.addAllExtraIds((IdListMessage) bundleBuilder.message, seenList);
        // A null timestamp map adds no segments at all.
        if (this.eventTimestamps == null) {
            list2 = null;
        } else {
            list2 = new ArrayList(this.eventTimestamps.size());
            for (Integer num : this.eventTimestamps.keySet()) {
                int intValue = num.intValue();
                Long l = this.eventTimestamps.get(intValue);
                // Keys with a null timestamp are skipped, so they produce no segment.
                if (l != null) {
                    MessageBuilder countBuilder = Segment.newBuilder();
                    if (countBuilder.needsCopy) {
                        countBuilder.copy();
                        countBuilder.needsCopy = false;
                    }
                    Segment.setEventId((Segment) countBuilder.message, intValue);
                    long longValue = l.longValue();
                    if (countBuilder.needsCopy) {
                        countBuilder.copy();
                        countBuilder.needsCopy = false;
                    }
                    Segment.setTimestamp((Segment) countBuilder.message, longValue);
                    // Builds one Segment per remaining timestamp entry, pairing the event index
                    // with its divided timestamp.
                    list2.add((Segment) countBuilder.build());
                }
            }
        }
        if (list2 != null) {
            if (bundleBuilder.needsCopy) {
                bundleBuilder.copy();
                bundleBuilder.needsCopy = false;
            }
            IdListMessage.addAllSegments((IdListMessage) bundleBuilder.message, (List<Segment>) list2);
        }
        if (this.eventValues == null) {
            // A null value map still adds ranges, but from an empty list.
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>(this.eventValues.size());
            for (Integer num2 : this.eventValues.keySet()) {
                MessageBuilder valuesBuilder = Range.newBuilder();
                int intValue2 = num2.intValue();
                if (valuesBuilder.needsCopy) {
                    valuesBuilder.copy();
                    valuesBuilder.needsCopy = false;
                }
                Range.setEventId((Range) valuesBuilder.message, intValue2);
                List<Long> list3 = this.eventValues.get(num2);
                if (list3 != null) {
                    // Sorting happens on the stored list itself, so the state kept in eventValues
                    // stays sorted after this call.
                    Collections.sort(list3);
                    if (valuesBuilder.needsCopy) {
                        valuesBuilder.copy();
                        valuesBuilder.needsCopy = false;
                    }
                    Range.addAllValues((Range) valuesBuilder.message, list3);
                }
                // A Range is added for every key, even one whose list is null, in which case it
                // carries only the event id.
                list.add((Range) valuesBuilder.build());
            }
        }
        if (bundleBuilder.needsCopy) {
            bundleBuilder.copy();
            bundleBuilder.needsCopy = false;
        }
        IdListMessage.addAllRanges((IdListMessage) bundleBuilder.message, list);
        if (filterBuilder.needsCopy) {
            filterBuilder.copy();
            filterBuilder.needsCopy = false;
        }
        // The nested bundle is built only after the ids, segments and ranges are all in place.
        FilterStateProto.setBundle((FilterStateProto) filterBuilder.message, (IdListMessage) bundleBuilder.build());
        return (FilterStateProto) filterBuilder.build();
    }

    /**
     * bitSet becomes the result bits and bitSet2 the seen bits; map is used as-is for timestamps.
     */
    public FilterState(ConfigComponent owner, String str, IdListMessage bundle, BitSet bitSet, BitSet bitSet2, Map<Integer, Long> map, Map<Integer, Long> map2) {
        this.owner = owner;
        this.packageName = str;
        this.resultBits = bitSet;
        this.seenBits = bitSet2;
        this.eventTimestamps = map;
        this.eventValues = new ArrayMap<>();
        // map2 is cast to ArrayMap and SimpleArrayMap, so it must be an ArrayMap or a
        // ClassCastException is thrown.
        for (Integer num : (Iterable<Integer>) (Iterable) ((ArrayMap) map2).keySet()) {
            ArrayList<Long> arrayList = new ArrayList<>();
            // Each stored value becomes a one-element list, so {3: 7} becomes {3: [7]}.
            arrayList.add((Long) ((SimpleArrayMap) map2).get(num));
            this.eventValues.put(num, arrayList);
        }
        // A restored state starts disabled, unlike a fresh one.
        this.enabled = false;
        this.lastBundle = bundle;
    }
}
