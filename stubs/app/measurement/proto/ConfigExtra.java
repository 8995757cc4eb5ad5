/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ConfigExtra extends AbstractMessage<ConfigExtra, ConfigExtra.Builder>
{
    private static final ConfigExtra DEFAULT_INSTANCE = new ConfigExtra();

    static {
        AbstractMessage.registerDefaultInstance(ConfigExtra.class, DEFAULT_INSTANCE);
    }

    public static ConfigExtra getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 4:
                return new ConfigExtra();
            case 5:
                return new Builder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilder<ConfigExtra, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
