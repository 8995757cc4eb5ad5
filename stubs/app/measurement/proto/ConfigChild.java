/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ConfigChild extends FieldlessMessage<ConfigChild, ConfigChild.Builder>
{
    private static final ConfigChild DEFAULT_INSTANCE = new ConfigChild();

    static {
        AbstractMessage.registerDefaultInstance(ConfigChild.class, DEFAULT_INSTANCE);
    }

    public static ConfigChild getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected ConfigChild.Builder makeBuilder()
    {
        return new Builder();
    }

    public static final class Builder extends MessageBuilder<ConfigChild, Builder>
    {
        public Builder()
        {
            super(DEFAULT_INSTANCE);
        }
    }
}
