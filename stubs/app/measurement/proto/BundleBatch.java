/* Stand-in for a shrunk generated message of the analytics SDK: the bundles sent in one upload; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class BundleBatch extends AbstractMessage<BundleBatch, BundleBatchBuilder>
{
    private static final BundleBatch DEFAULT_INSTANCE = new BundleBatch();
    private MutableList<EventBundle> bundle = (MutableList<EventBundle>) (MutableList) Internal.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(BundleBatch.class, DEFAULT_INSTANCE);
    }

    public static BundleBatch getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static BundleBatchBuilder newBuilder()
    {
        return (BundleBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"bundle", EventBundle.class});
            case 4:
                return new BundleBatch();
            case 5:
                return new BundleBatchBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public List<EventBundle> getBundleList()
    {
        return bundle;
    }

    public int getBundleCount()
    {
        return bundle.size();
    }

    public EventBundle getBundle(int index)
    {
        return bundle.get(index);
    }

    private static void ensureBundle(BundleBatch message)
    {
        if (!message.bundle.isMutable()) {
            message.bundle = AbstractMessage.growList(message.bundle);
        }
    }

    public static void setBundle(BundleBatch message, int index, EventBundle value)
    {
        ensureBundle(message);
        message.bundle.set(index, value);
    }

    public static void addBundle(BundleBatch message, EventBundle value)
    {
        ensureBundle(message);
        message.bundle.add(value);
    }

    public static void addAllBundle(BundleBatch message, Iterable<? extends EventBundle> values)
    {
        ensureBundle(message);
        AbstractMessageLite.addAll(values, message.bundle);
    }

    public static void removeBundle(BundleBatch message, int index)
    {
        ensureBundle(message);
        message.bundle.remove(index);
    }

    public static void clearBundle(BundleBatch message)
    {
        message.bundle = (MutableList<EventBundle>) (MutableList) Internal.EMPTY_LIST;
    }
}
