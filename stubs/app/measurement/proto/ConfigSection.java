/* Stand-in for a shrunk generated protobuf-lite message of the analytics SDK; its fields are not known, so it has none. */
package app.measurement.proto;

public final class ConfigSection extends FieldlessMessage<ConfigSection, ConfigSectionBuilder>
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
    protected ConfigSectionBuilder makeBuilder()
    {
        return new ConfigSectionBuilder(null);
    }
}
