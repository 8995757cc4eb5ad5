package app.measurement.proto;

public final class ConfigMessage extends AbstractMessage<ConfigMessage, ConfigMessageBuilder> implements MessageLiteOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private String name;
    private boolean enabled;
    private ConfigExtra fieldA;
    private ConfigChild fieldB;

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        switch(i - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objectArr = new Object[]{"bitField0", "enabled", "fieldA", "fieldB", "name"};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0000\u0002\t\u0001\u0003\t\u0002\u0004\b\u0003",
                        objectArr
                );
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    
    public final boolean hasFieldC() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasFieldD() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }

    public static final void setName(ConfigMessage message, String value) {
        message.bitField0 |= 8;
        message.name = value;
    }

    public final ConfigExtra getFieldA() {
        ConfigExtra extra = fieldA;
        if (extra == null) {
            extra = ConfigExtra.getDefaultInstance();
        }

        return extra;
    }

    public static final ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasFieldF() {
        return (this.bitField0 & 1) != 0;
    }

    public final ConfigChild getFieldB() {
        ConfigChild child = this.fieldB;
        if (child == null) {
            child = ConfigChild.getDefaultInstance();
        }

        return child;
    }

    public final boolean hasFieldE() {
        return (this.bitField0 & 4) != 0;
    }

    static {
        AbstractMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        this.name = "";
    }
}
