package app.measurement.proto;

import java.util.List;

public final class IdListMessage extends AbstractMessage<IdListMessage, IdListMessageBuilder> implements MessageOrBuilder {
    private static final IdListMessage DEFAULT_INSTANCE;
    private MutableLongList extraIds;
    private MutableLongList ids;
    private MutableList<Range> ranges;
    private MutableList<Segment> segments;

    static {
        IdListMessage idListMessage = new IdListMessage();
        DEFAULT_INSTANCE = idListMessage;
        AbstractMessage.registerDefaultInstance(IdListMessage.class, idListMessage);
    }

    {
        MutableList<Range> ranges = (MutableList<Range>) (MutableList) Internal.EMPTY_LIST;
        this.ranges = ranges;
        MutableLongList empty = LongArrayList.EMPTY_LIST;
        this.ids = empty;
        this.extraIds = empty;
        this.segments = (MutableList<Segment>) (MutableList) ranges;
    }

    public static void removeRanges(IdListMessage self, int j) {
        MutableList<Range> list = self.ranges;
        if (!list.isModifiable()) {
            self.ranges = AbstractMessage.growList(list);
        }
        self.ranges.remove(j);
    }

    public static void removeSegments(IdListMessage self, int j) {
        MutableList<Segment> list = self.segments;
        if (!list.isModifiable()) {
            self.segments = AbstractMessage.growList(list);
        }
        self.segments.remove(j);
    }

    public static void addAllSegments(IdListMessage self, Iterable iterable) {
        MutableList<Segment> list = self.segments;
        if (!list.isModifiable()) {
            self.segments = AbstractMessage.growList(list);
        }
        AbstractMessageLite.addAll(iterable, self.segments);
    }

    public static void addAllIds(IdListMessage self, Iterable iterable) {
        MutableLongList list = self.ids;
        if (!((ProtobufList) list).isMutable) {
            self.ids = AbstractMessage.growLongList(list);
        }
        AbstractMessageLite.addAll(iterable, self.ids);
    }

    public static void addAllExtraIds(IdListMessage self, Iterable iterable) {
        MutableLongList list = self.extraIds;
        if (!((ProtobufList) list).isMutable) {
            self.extraIds = AbstractMessage.growLongList(list);
        }
        AbstractMessageLite.addAll(iterable, self.extraIds);
    }

    public static void addAllRanges(IdListMessage self, Iterable iterable) {
        MutableList<Range> list = self.ranges;
        if (!list.isModifiable()) {
            self.ranges = AbstractMessage.growList(list);
        }
        AbstractMessageLite.addAll(iterable, self.ranges);
    }

    public static IdListMessageBuilder newBuilder() {
        return (IdListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearExtraIds(IdListMessage self) {
        self.extraIds = LongArrayList.EMPTY_LIST;
    }

    public static void clearIds(IdListMessage self) {
        self.ids = LongArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"ids", "extraIds", "segments", Segment.class, "ranges", Range.class};
                IdListMessage idListMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(idListMessage, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0004\u0000\u0001%\u0002%\u0003\u001b\u0004\u001b", objArr);
            }
            case 3:
                return new IdListMessage();
            case 4:
                return new IdListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSegmentsCount() {
        return segments.size();
    }

    public final int getRangesCount() {
        return ranges.size();
    }

    public final Range getRanges(int i) {
        return ranges.get(i);
    }

    public final Segment getSegments(int i) {
        return segments.get(i);
    }

    public final int getIdsCount() {
        return ((LongArrayList) ids).size();
    }

    public final int getExtraIdsCount() {
        return ((LongArrayList) extraIds).size();
    }

    public static IdListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdListMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List<Segment> getSegmentsList() {
        return segments;
    }

    public final List<Range> getRangesList() {
        return ranges;
    }

    public final List<Long> getIdsList() {
        return ids;
    }

    public final List<Long> getExtraIdsList() {
        return extraIds;
    }
}
