/* Stand-in for a shrunk generated message of the analytics SDK: one activity of an event-editing program; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class EesActivity extends AbstractMessage<EesActivity, EesActivityBuilder>
{
    private static final EesActivity DEFAULT_INSTANCE = new EesActivity();
    private int bitField0;
    private String name = "";

    static {
        AbstractMessage.registerDefaultInstance(EesActivity.class, DEFAULT_INSTANCE);
    }

    public static EesActivity getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EesActivityBuilder newBuilder()
    {
        return (EesActivityBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0008\u0000", new Object[] {"bitField0", "name"});
            case 4:
                return new EesActivity();
            case 5:
                return new EesActivityBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasName()
    {
        return (bitField0 & 1) != 0;
    }

    public String getName()
    {
        return name;
    }

    public static void setName(EesActivity message, String value)
    {
        message.bitField0 |= 1;
        message.name = value;
    }

    public static void clearName(EesActivity message)
    {
        message.bitField0 &= ~1;
        message.name = "";
    }
}
