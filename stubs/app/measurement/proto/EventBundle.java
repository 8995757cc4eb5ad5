/* Stand-in for a shrunk generated message of the analytics SDK: one app's bundle of events, with its user properties, audience results, app info, bounds and upload stamps; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class EventBundle extends AbstractMessage<EventBundle, BundleBuilder>
{
    private static final EventBundle DEFAULT_INSTANCE = new EventBundle();
    private int bitField0;
    private MutableList<Event> event = (MutableList<Event>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<UserProperty> userProperty = (MutableList<UserProperty>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<FilterStateProto> audience = (MutableList<FilterStateProto>) (MutableList) Internal.EMPTY_LIST;
    private AppInfo appInfo;
    private long minTimestamp;
    private long maxTimestamp;
    private long minTimestampField;
    private long maxTimestampField;
    private int sessionCount;
    private long version;
    private int retryCount;
    private long uploadTimestamp;
    private boolean serviceUpload;
    private long bundleHash;
    private String groupingId = "";

    static {
        AbstractMessage.registerDefaultInstance(EventBundle.class, DEFAULT_INSTANCE);
    }

    public static EventBundle getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static BundleBuilder newBuilder()
    {
        return (BundleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0003\u0000\u0001\u001b\u0002\u001b\u0003\u001b\u0004\u0009\u0000\u0005\u0002\u0001\u0006\u0002\u0002\u0007\u0002\u0003\u0008\u0002\u0004\u0009\u0004\u0005\n\u0002\u0006\u000b\u0004\u0007\u000c\u0002\u0008\r\u0007\u0009\u000e\u0002\n\u000f\u0008\u000b", new Object[] {"bitField0", "event", Event.class, "userProperty", UserProperty.class, "audience", FilterStateProto.class, "appInfo", "minTimestamp", "maxTimestamp", "minTimestampField", "maxTimestampField", "sessionCount", "version", "retryCount", "uploadTimestamp", "serviceUpload", "bundleHash", "groupingId"});
            case 4:
                return new EventBundle();
            case 5:
                return new BundleBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public List<Event> getEventList()
    {
        return event;
    }

    public int getEventCount()
    {
        return event.size();
    }

    public Event getEvent(int index)
    {
        return event.get(index);
    }

    private static void ensureEvent(EventBundle message)
    {
        if (!message.event.isMutable()) {
            message.event = AbstractMessage.growList(message.event);
        }
    }

    public static void setEvent(EventBundle message, int index, Event value)
    {
        ensureEvent(message);
        message.event.set(index, value);
    }

    public static void addEvent(EventBundle message, Event value)
    {
        ensureEvent(message);
        message.event.add(value);
    }

    public static void addAllEvent(EventBundle message, Iterable<? extends Event> values)
    {
        ensureEvent(message);
        AbstractMessageLite.addAll(values, message.event);
    }

    public static void removeEvent(EventBundle message, int index)
    {
        ensureEvent(message);
        message.event.remove(index);
    }

    public static void clearEvent(EventBundle message)
    {
        message.event = (MutableList<Event>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<UserProperty> getUserPropertyList()
    {
        return userProperty;
    }

    public int getUserPropertyCount()
    {
        return userProperty.size();
    }

    public UserProperty getUserProperty(int index)
    {
        return userProperty.get(index);
    }

    private static void ensureUserProperty(EventBundle message)
    {
        if (!message.userProperty.isMutable()) {
            message.userProperty = AbstractMessage.growList(message.userProperty);
        }
    }

    public static void setUserProperty(EventBundle message, int index, UserProperty value)
    {
        ensureUserProperty(message);
        message.userProperty.set(index, value);
    }

    public static void addUserProperty(EventBundle message, UserProperty value)
    {
        ensureUserProperty(message);
        message.userProperty.add(value);
    }

    public static void addAllUserProperty(EventBundle message, Iterable<? extends UserProperty> values)
    {
        ensureUserProperty(message);
        AbstractMessageLite.addAll(values, message.userProperty);
    }

    public static void removeUserProperty(EventBundle message, int index)
    {
        ensureUserProperty(message);
        message.userProperty.remove(index);
    }

    public static void clearUserProperty(EventBundle message)
    {
        message.userProperty = (MutableList<UserProperty>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<FilterStateProto> getAudienceList()
    {
        return audience;
    }

    public int getAudienceCount()
    {
        return audience.size();
    }

    public FilterStateProto getAudience(int index)
    {
        return audience.get(index);
    }

    private static void ensureAudience(EventBundle message)
    {
        if (!message.audience.isMutable()) {
            message.audience = AbstractMessage.growList(message.audience);
        }
    }

    public static void setAudience(EventBundle message, int index, FilterStateProto value)
    {
        ensureAudience(message);
        message.audience.set(index, value);
    }

    public static void addAudience(EventBundle message, FilterStateProto value)
    {
        ensureAudience(message);
        message.audience.add(value);
    }

    public static void addAllAudience(EventBundle message, Iterable<? extends FilterStateProto> values)
    {
        ensureAudience(message);
        AbstractMessageLite.addAll(values, message.audience);
    }

    public static void removeAudience(EventBundle message, int index)
    {
        ensureAudience(message);
        message.audience.remove(index);
    }

    public static void clearAudience(EventBundle message)
    {
        message.audience = (MutableList<FilterStateProto>) (MutableList) Internal.EMPTY_LIST;
    }

    public boolean hasAppInfo()
    {
        return (bitField0 & 1) != 0;
    }

    public AppInfo getAppInfo()
    {
        return appInfo;
    }

    public static void setAppInfo(EventBundle message, AppInfo value)
    {
        message.bitField0 |= 1;
        message.appInfo = value;
    }

    public static void clearAppInfo(EventBundle message)
    {
        message.bitField0 &= ~1;
        message.appInfo = null;
    }

    public boolean hasMinTimestamp()
    {
        return (bitField0 & 2) != 0;
    }

    public long getMinTimestamp()
    {
        return minTimestamp;
    }

    public static void setMinTimestamp(EventBundle message, long value)
    {
        message.bitField0 |= 2;
        message.minTimestamp = value;
    }

    public static void clearMinTimestamp(EventBundle message)
    {
        message.bitField0 &= ~2;
        message.minTimestamp = 0;
    }

    public boolean hasMaxTimestamp()
    {
        return (bitField0 & 4) != 0;
    }

    public long getMaxTimestamp()
    {
        return maxTimestamp;
    }

    public static void setMaxTimestamp(EventBundle message, long value)
    {
        message.bitField0 |= 4;
        message.maxTimestamp = value;
    }

    public static void clearMaxTimestamp(EventBundle message)
    {
        message.bitField0 &= ~4;
        message.maxTimestamp = 0;
    }

    public boolean hasMinTimestampField()
    {
        return (bitField0 & 8) != 0;
    }

    public long getMinTimestampField()
    {
        return minTimestampField;
    }

    public static void setMinTimestampField(EventBundle message, long value)
    {
        message.bitField0 |= 8;
        message.minTimestampField = value;
    }

    public static void clearMinTimestampField(EventBundle message)
    {
        message.bitField0 &= ~8;
        message.minTimestampField = 0;
    }

    public boolean hasMaxTimestampField()
    {
        return (bitField0 & 16) != 0;
    }

    public long getMaxTimestampField()
    {
        return maxTimestampField;
    }

    public static void setMaxTimestampField(EventBundle message, long value)
    {
        message.bitField0 |= 16;
        message.maxTimestampField = value;
    }

    public static void clearMaxTimestampField(EventBundle message)
    {
        message.bitField0 &= ~16;
        message.maxTimestampField = 0;
    }

    public boolean hasSessionCount()
    {
        return (bitField0 & 32) != 0;
    }

    public int getSessionCount()
    {
        return sessionCount;
    }

    public static void setSessionCount(EventBundle message, int value)
    {
        message.bitField0 |= 32;
        message.sessionCount = value;
    }

    public static void clearSessionCount(EventBundle message)
    {
        message.bitField0 &= ~32;
        message.sessionCount = 0;
    }

    public boolean hasVersion()
    {
        return (bitField0 & 64) != 0;
    }

    public long getVersion()
    {
        return version;
    }

    public static void setVersion(EventBundle message, long value)
    {
        message.bitField0 |= 64;
        message.version = value;
    }

    public static void clearVersion(EventBundle message)
    {
        message.bitField0 &= ~64;
        message.version = 0;
    }

    public boolean hasRetryCount()
    {
        return (bitField0 & 128) != 0;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public static void setRetryCount(EventBundle message, int value)
    {
        message.bitField0 |= 128;
        message.retryCount = value;
    }

    public static void clearRetryCount(EventBundle message)
    {
        message.bitField0 &= ~128;
        message.retryCount = 0;
    }

    public boolean hasUploadTimestamp()
    {
        return (bitField0 & 256) != 0;
    }

    public long getUploadTimestamp()
    {
        return uploadTimestamp;
    }

    public static void setUploadTimestamp(EventBundle message, long value)
    {
        message.bitField0 |= 256;
        message.uploadTimestamp = value;
    }

    public static void clearUploadTimestamp(EventBundle message)
    {
        message.bitField0 &= ~256;
        message.uploadTimestamp = 0;
    }

    public boolean hasServiceUpload()
    {
        return (bitField0 & 512) != 0;
    }

    public boolean getServiceUpload()
    {
        return serviceUpload;
    }

    public static void setServiceUpload(EventBundle message, boolean value)
    {
        message.bitField0 |= 512;
        message.serviceUpload = value;
    }

    public static void clearServiceUpload(EventBundle message)
    {
        message.bitField0 &= ~512;
        message.serviceUpload = false;
    }

    public boolean hasBundleHash()
    {
        return (bitField0 & 1024) != 0;
    }

    public long getBundleHash()
    {
        return bundleHash;
    }

    public static void setBundleHash(EventBundle message, long value)
    {
        message.bitField0 |= 1024;
        message.bundleHash = value;
    }

    public static void clearBundleHash(EventBundle message)
    {
        message.bitField0 &= ~1024;
        message.bundleHash = 0;
    }

    public boolean hasGroupingId()
    {
        return (bitField0 & 2048) != 0;
    }

    public String getGroupingId()
    {
        return groupingId;
    }

    public static void setGroupingId(EventBundle message, String value)
    {
        message.bitField0 |= 2048;
        message.groupingId = value;
    }

    public static void clearGroupingId(EventBundle message)
    {
        message.bitField0 &= ~2048;
        message.groupingId = "";
    }

    public String getAppId()
    {
        return appInfo == null ? "" : appInfo.getAppId();
    }

    public String getAppVersion()
    {
        return appInfo == null ? "" : appInfo.getAppVersion();
    }

    public long getEndTimestamp()
    {
        return maxTimestamp;
    }

    public String getGroup()
    {
        return groupingId;
    }
}
