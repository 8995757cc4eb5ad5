/* Stand-in for a shrunk generated message of the analytics SDK: an audience's filter on a user property; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class PropertyFilter extends AbstractMessage<PropertyFilter, PropertyFilterBuilder>
{
    private static final PropertyFilter DEFAULT_INSTANCE = new PropertyFilter();
    private int bitField0;
    private int filterId;
    private String propertyName = "";
    private boolean sessionScoped;

    static {
        AbstractMessage.registerDefaultInstance(PropertyFilter.class, DEFAULT_INSTANCE);
    }

    public static PropertyFilter getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static PropertyFilterBuilder newBuilder()
    {
        return (PropertyFilterBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0000\u0002\u0008\u0001\u0003\u0007\u0002", new Object[] {"bitField0", "filterId", "propertyName", "sessionScoped"});
            case 4:
                return new PropertyFilter();
            case 5:
                return new PropertyFilterBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasFilterId()
    {
        return (bitField0 & 1) != 0;
    }

    public int getFilterId()
    {
        return filterId;
    }

    public static void setFilterId(PropertyFilter message, int value)
    {
        message.bitField0 |= 1;
        message.filterId = value;
    }

    public static void clearFilterId(PropertyFilter message)
    {
        message.bitField0 &= ~1;
        message.filterId = 0;
    }

    public boolean hasPropertyName()
    {
        return (bitField0 & 2) != 0;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public static void setPropertyName(PropertyFilter message, String value)
    {
        message.bitField0 |= 2;
        message.propertyName = value;
    }

    public static void clearPropertyName(PropertyFilter message)
    {
        message.bitField0 &= ~2;
        message.propertyName = "";
    }

    public boolean hasSessionScoped()
    {
        return (bitField0 & 4) != 0;
    }

    public boolean getSessionScoped()
    {
        return sessionScoped;
    }

    public static void setSessionScoped(PropertyFilter message, boolean value)
    {
        message.bitField0 |= 4;
        message.sessionScoped = value;
    }

    public static void clearSessionScoped(PropertyFilter message)
    {
        message.bitField0 &= ~4;
        message.sessionScoped = false;
    }

    public boolean isSessionScoped()
    {
        return sessionScoped;
    }
}
