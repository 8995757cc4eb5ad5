package app.measurement.proto;

import java.util.List;

public final class EventList extends AbstractMessage<EventList, EventListMessageBuilder> implements MessageOrBuilder {
    private static final EventList DEFAULT_INSTANCE;
    private int bitField0;
    private MutableList<Event> events;
    private MutableList<Link> links;
    private MutableList<Value> values;
    private MutableList<Param> params;
    private String name = "";
    private long timestamp;
    private String label = "";
    private boolean flag;
    private int revision;

    static {
        EventList eventList = new EventList();
        DEFAULT_INSTANCE = eventList;
        AbstractMessage.registerDefaultInstance(EventList.class, eventList);
    }

    {
        MutableList<Event> events = (MutableList<Event>) (MutableList) Internal.EMPTY_LIST;
        this.events = events;
        this.params = (MutableList<Param>) (MutableList) events;
        this.links = (MutableList<Link>) (MutableList) events;
        this.values = (MutableList<Value>) (MutableList) events;
    }

    public static EventListMessageBuilder newBuilder() {
        return (EventListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setParams(EventList self, int j, Param param) {
        MutableList<Param> list = self.params;
        if (!list.isModifiable()) {
            self.params = AbstractMessage.growList(list);
        }
        self.params.set(j, param);
    }

    public static void clearLinks(EventList self) {
        self.links = (MutableList<Link>) (MutableList) Internal.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch(methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0003\u0000\u0001\u0002\u0000\u0002\b\u0001\u0003\b\u0002\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u0007\u0003\b\u0004\u0004\t\u001b",
                                          new Object[]{"bitField0", "timestamp", "name", "label", "events", Event.class, "params", Param.class,
                                                           "links", Link.class, "flag", "revision", "values",
                                                           Value.class});
            case 3:
                return new EventList();
            case 4:
                return new EventListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final Param getParams(int i) {
        return this.params.get(i);
    }

    public final int getParamsCount() {
        return this.params.size();
    }

    public static EventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<Link> getLinksList() {
        return this.links;
    }

    public final List<Value> getValuesList() {
        return this.values;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2) != 0;
    }

    public final List<Event> getEventsList() {
        return this.events;
    }
}
