package app.measurement.proto;

import java.util.List;
import java.util.Objects;

public final class EventList2 extends AbstractMessage<EventList2, EventList2Builder> implements MessageLiteOrBuilder {
    private static final EventList2 DEFAULT_INSTANCE = new EventList2();
    private int bitField0;
    private MutableList<ComponentFactory> events;
    private String name;
    private long field3;
    private int timestampFlag;
    private long field5;

    // Copies the shared immutable list before the first modification.
    public final void ensureMutable() {
        MutableList<ComponentFactory> current = this.events;
        if (!current.isMutable()) {
            this.events = AbstractMessage.growList(current);
        }

    }

    public final ComponentFactory getEvent(int i) {
        return this.events.get(i);
    }

    public static EventList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArr = new Object[]{"bitField0", "events", ComponentFactory.class, "name", "field3", "field5", "timestampFlag"};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\b\u0000\u0003\u0002\u0001\u0004\u0002\u0002\u0005\u0004\u0003",
                        objectArr
                );
            case 3:
                return new EventList2();
            case 4:
                return new EventList2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void removeEvent(EventList2 eventList2, int i) {
        eventList2.ensureMutable();
        eventList2.events.remove(i);
    }

    public final String getName() {
        return this.name;
    }

    public static void addEvent(EventList2 eventList2, ComponentFactory componentFactory) {
        Objects.requireNonNull(componentFactory);
        eventList2.ensureMutable();
        eventList2.events.add(componentFactory);
    }

    public final int getTimestampFlag() {
        return this.timestampFlag;
    }

    public final long getField5() {
        return this.field5;
    }

    public final boolean hasField8() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasField4() {
        return (this.bitField0 & 4) != 0;
    }

    public static void setField5(EventList2 eventList2, long l) {
        eventList2.bitField0 |= 4;
        eventList2.field5 = l;
    }

    public static void addAllEvents(EventList2 eventList2, Iterable iterable) {
        eventList2.ensureMutable();
        AbstractMessageLite.addAll(iterable, eventList2.events);
    }

    public static EventList2Builder newBuilder() {
        return (EventList2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasField2() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getField3() {
        return this.field3;
    }

    public static void setName(EventList2 eventList2, String str) {
        Objects.requireNonNull(str);
        eventList2.bitField0 |= 1;
        eventList2.name = str;
    }

    public static void setField3(EventList2 eventList2, long l) {
        eventList2.bitField0 |= 2;
        eventList2.field3 = l;
    }

    public final List<ComponentFactory> getEventsList() {
        return this.events;
    }

    public static void clearEvents(EventList2 eventList2) {
        eventList2.events = (MutableList<ComponentFactory>) (MutableList) ProtoLists.INSTANCE;
    }

    public static void setEvent(EventList2 eventList2, int i, ComponentFactory componentFactory) {
        Objects.requireNonNull(componentFactory);
        eventList2.ensureMutable();
        eventList2.events.set(i, componentFactory);
    }

    public final int getEventCount() {
        return this.events.size();
    }

    static {
        AbstractMessage.registerDefaultInstance(EventList2.class, DEFAULT_INSTANCE);
    }

    public EventList2() {
        this.events = (MutableList<ComponentFactory>) (MutableList) ProtoLists.INSTANCE;
        this.name = "";
    }
}
