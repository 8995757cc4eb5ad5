/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ConfigExtra extends FieldlessMessage<ConfigExtra, ConfigExtra.Builder>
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
    protected ConfigExtra.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<ConfigExtra, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
