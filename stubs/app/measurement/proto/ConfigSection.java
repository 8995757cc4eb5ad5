/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ConfigSection extends AbstractMessage<ConfigSection, ConfigBuilder>
{
    private static final ConfigSection DEFAULT_INSTANCE = new ConfigSection();

    static {
        AbstractMessage.registerDefaultInstance(ConfigSection.class, DEFAULT_INSTANCE);
    }

    public static ConfigSection getDefaultInstance()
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
                return new ConfigSection();
            case 5:
                return new ConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
