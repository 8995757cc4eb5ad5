/* Stand-in for a shrunk generated message of the analytics SDK: one audience's filter state, the current results and the last bundle's. */
package app.measurement.proto;

public final class FilterStateProto extends AbstractMessage<FilterStateProto, FilterStateProto.Builder>
{
    private static final FilterStateProto DEFAULT_INSTANCE = new FilterStateProto();
    private int bitField0;
    private int index;
    private IdListMessage bundle;
    private IdListMessage lastBundle;
    private boolean enabled;

    static {
        AbstractMessage.registerDefaultInstance(FilterStateProto.class, DEFAULT_INSTANCE);
    }

    public static FilterStateProto getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static FilterStateProto.Builder newBuilder()
    {
        return (FilterStateProto.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0009\u0001\u0003\u0009\u0002\u0004\u0007\u0003", new Object[] {"bitField0", "index", "bundle", "lastBundle", "enabled"});
            case 4:
                return new FilterStateProto();
            case 5:
                return new FilterStateProto.Builder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setIndex(FilterStateProto message, int value)
    {
        message.bitField0 |= 1;
        message.index = value;
    }

    public int getIndex()
    {
        return index;
    }

    public static void setBundle(FilterStateProto message, IdListMessage value)
    {
        message.bitField0 |= 2;
        message.bundle = value;
    }

    public IdListMessage getBundle()
    {
        return bundle;
    }

    public static void setLastBundle(FilterStateProto message, IdListMessage value)
    {
        message.bitField0 |= 4;
        message.lastBundle = value;
    }

    public IdListMessage getLastBundle()
    {
        return lastBundle;
    }

    public static void setEnabled(FilterStateProto message, boolean value)
    {
        message.bitField0 |= 8;
        message.enabled = value;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public static final class Builder extends MessageBuilder<FilterStateProto, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
