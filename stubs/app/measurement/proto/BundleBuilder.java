/* Stand-in for the shrunk generated builder of EventBundle. */
package app.measurement.proto;

import java.util.List;

public final class BundleBuilder extends MessageBuilder<EventBundle, BundleBuilder>
{
    public BundleBuilder()
    {
        super(EventBundle.getDefaultInstance());
    }

    public List<Event> getEventList()
    {
        return message.getEventList();
    }

    public int getEventCount()
    {
        return message.getEventCount();
    }

    public Event getEvent(int index)
    {
        return message.getEvent(index);
    }

    public BundleBuilder setEvent(int index, Event value)
    {
        EventBundle.setEvent(edit(), index, value);
        return this;
    }

    public BundleBuilder addEvent(Event value)
    {
        EventBundle.addEvent(edit(), value);
        return this;
    }

    public BundleBuilder addAllEvent(Iterable<? extends Event> values)
    {
        EventBundle.addAllEvent(edit(), values);
        return this;
    }

    public BundleBuilder removeEvent(int index)
    {
        EventBundle.removeEvent(edit(), index);
        return this;
    }

    public BundleBuilder clearEvent()
    {
        EventBundle.clearEvent(edit());
        return this;
    }

    public List<UserProperty> getUserPropertyList()
    {
        return message.getUserPropertyList();
    }

    public int getUserPropertyCount()
    {
        return message.getUserPropertyCount();
    }

    public UserProperty getUserProperty(int index)
    {
        return message.getUserProperty(index);
    }

    public BundleBuilder setUserProperty(int index, UserProperty value)
    {
        EventBundle.setUserProperty(edit(), index, value);
        return this;
    }

    public BundleBuilder addUserProperty(UserProperty value)
    {
        EventBundle.addUserProperty(edit(), value);
        return this;
    }

    public BundleBuilder addAllUserProperty(Iterable<? extends UserProperty> values)
    {
        EventBundle.addAllUserProperty(edit(), values);
        return this;
    }

    public BundleBuilder removeUserProperty(int index)
    {
        EventBundle.removeUserProperty(edit(), index);
        return this;
    }

    public BundleBuilder clearUserProperty()
    {
        EventBundle.clearUserProperty(edit());
        return this;
    }

    public List<FilterStateProto> getAudienceList()
    {
        return message.getAudienceList();
    }

    public int getAudienceCount()
    {
        return message.getAudienceCount();
    }

    public FilterStateProto getAudience(int index)
    {
        return message.getAudience(index);
    }

    public BundleBuilder setAudience(int index, FilterStateProto value)
    {
        EventBundle.setAudience(edit(), index, value);
        return this;
    }

    public BundleBuilder addAudience(FilterStateProto value)
    {
        EventBundle.addAudience(edit(), value);
        return this;
    }

    public BundleBuilder addAllAudience(Iterable<? extends FilterStateProto> values)
    {
        EventBundle.addAllAudience(edit(), values);
        return this;
    }

    public BundleBuilder removeAudience(int index)
    {
        EventBundle.removeAudience(edit(), index);
        return this;
    }

    public BundleBuilder clearAudience()
    {
        EventBundle.clearAudience(edit());
        return this;
    }

    public boolean hasAppInfo()
    {
        return message.hasAppInfo();
    }

    public AppInfo getAppInfo()
    {
        return message.getAppInfo();
    }

    public BundleBuilder setAppInfo(AppInfo value)
    {
        EventBundle.setAppInfo(edit(), value);
        return this;
    }

    public BundleBuilder clearAppInfo()
    {
        EventBundle.clearAppInfo(edit());
        return this;
    }

    public boolean hasMinTimestamp()
    {
        return message.hasMinTimestamp();
    }

    public long getMinTimestamp()
    {
        return message.getMinTimestamp();
    }

    public BundleBuilder setMinTimestamp(long value)
    {
        EventBundle.setMinTimestamp(edit(), value);
        return this;
    }

    public BundleBuilder clearMinTimestamp()
    {
        EventBundle.clearMinTimestamp(edit());
        return this;
    }

    public boolean hasMaxTimestamp()
    {
        return message.hasMaxTimestamp();
    }

    public long getMaxTimestamp()
    {
        return message.getMaxTimestamp();
    }

    public BundleBuilder setMaxTimestamp(long value)
    {
        EventBundle.setMaxTimestamp(edit(), value);
        return this;
    }

    public BundleBuilder clearMaxTimestamp()
    {
        EventBundle.clearMaxTimestamp(edit());
        return this;
    }

    public boolean hasMinTimestampField()
    {
        return message.hasMinTimestampField();
    }

    public long getMinTimestampField()
    {
        return message.getMinTimestampField();
    }

    public BundleBuilder setMinTimestampField(long value)
    {
        EventBundle.setMinTimestampField(edit(), value);
        return this;
    }

    public BundleBuilder clearMinTimestampField()
    {
        EventBundle.clearMinTimestampField(edit());
        return this;
    }

    public boolean hasMaxTimestampField()
    {
        return message.hasMaxTimestampField();
    }

    public long getMaxTimestampField()
    {
        return message.getMaxTimestampField();
    }

    public BundleBuilder setMaxTimestampField(long value)
    {
        EventBundle.setMaxTimestampField(edit(), value);
        return this;
    }

    public BundleBuilder clearMaxTimestampField()
    {
        EventBundle.clearMaxTimestampField(edit());
        return this;
    }

    public boolean hasSessionCount()
    {
        return message.hasSessionCount();
    }

    public int getSessionCount()
    {
        return message.getSessionCount();
    }

    public BundleBuilder setSessionCount(int value)
    {
        EventBundle.setSessionCount(edit(), value);
        return this;
    }

    public BundleBuilder clearSessionCount()
    {
        EventBundle.clearSessionCount(edit());
        return this;
    }

    public boolean hasVersion()
    {
        return message.hasVersion();
    }

    public long getVersion()
    {
        return message.getVersion();
    }

    public BundleBuilder setVersion(long value)
    {
        EventBundle.setVersion(edit(), value);
        return this;
    }

    public BundleBuilder clearVersion()
    {
        EventBundle.clearVersion(edit());
        return this;
    }

    public boolean hasRetryCount()
    {
        return message.hasRetryCount();
    }

    public int getRetryCount()
    {
        return message.getRetryCount();
    }

    public BundleBuilder setRetryCount(int value)
    {
        EventBundle.setRetryCount(edit(), value);
        return this;
    }

    public BundleBuilder clearRetryCount()
    {
        EventBundle.clearRetryCount(edit());
        return this;
    }

    public boolean hasUploadTimestamp()
    {
        return message.hasUploadTimestamp();
    }

    public long getUploadTimestamp()
    {
        return message.getUploadTimestamp();
    }

    public BundleBuilder setUploadTimestamp(long value)
    {
        EventBundle.setUploadTimestamp(edit(), value);
        return this;
    }

    public BundleBuilder clearUploadTimestamp()
    {
        EventBundle.clearUploadTimestamp(edit());
        return this;
    }

    public boolean hasServiceUpload()
    {
        return message.hasServiceUpload();
    }

    public boolean getServiceUpload()
    {
        return message.getServiceUpload();
    }

    public BundleBuilder setServiceUpload(boolean value)
    {
        EventBundle.setServiceUpload(edit(), value);
        return this;
    }

    public BundleBuilder clearServiceUpload()
    {
        EventBundle.clearServiceUpload(edit());
        return this;
    }

    public boolean hasBundleHash()
    {
        return message.hasBundleHash();
    }

    public long getBundleHash()
    {
        return message.getBundleHash();
    }

    public BundleBuilder setBundleHash(long value)
    {
        EventBundle.setBundleHash(edit(), value);
        return this;
    }

    public BundleBuilder clearBundleHash()
    {
        EventBundle.clearBundleHash(edit());
        return this;
    }

    public boolean hasGroupingId()
    {
        return message.hasGroupingId();
    }

    public String getGroupingId()
    {
        return message.getGroupingId();
    }

    public BundleBuilder setGroupingId(String value)
    {
        EventBundle.setGroupingId(edit(), value);
        return this;
    }

    public BundleBuilder clearGroupingId()
    {
        EventBundle.clearGroupingId(edit());
        return this;
    }

    public String getAppId()
    {
        return message.getAppId();
    }

    public int getEventsCount()
    {
        return message.getEventCount();
    }

    public List<Event> getEventsList()
    {
        return message.getEventList();
    }

    public BundleBuilder addAllEvents(Iterable<? extends Event> values)
    {
        return addAllEvent(values);
    }

    public BundleBuilder clearEvents()
    {
        return clearEvent();
    }

    public BundleBuilder addEventBuilder(EventProtoBuilder event)
    {
        return addEvent(event.build());
    }

    public BundleBuilder replaceEvent(int index, EventProtoBuilder event)
    {
        return setEvent(index, event.build());
    }

    public List<UserProperty> getUserPropertiesList()
    {
        return message.getUserPropertyList();
    }

    // The audience results of the bundle.
    public BundleBuilder setSessionIndex(Iterable<? extends FilterStateProto> audiences)
    {
        clearAudience();
        return addAllAudience(audiences);
    }

    public BundleBuilder clearSessionFields()
    {
        return clearAudience();
    }

    public BundleBuilder setAppVersion(String value)
    {
        AppInfoBuilder info = (message.hasAppInfo() ? message.getAppInfo() : AppInfo.getDefaultInstance()).toBuilder();
        info.setAppVersion(value);
        EventBundle.setAppInfo(edit(), info.build());
        return this;
    }

    public BundleBuilder clearAppVersion()
    {
        AppInfoBuilder info = (message.hasAppInfo() ? message.getAppInfo() : AppInfo.getDefaultInstance()).toBuilder();
        AppInfo.clearAppVersion(info.message);
        EventBundle.setAppInfo(edit(), info.build());
        return this;
    }

    // What the upload stamps on a bundle.
    public BundleBuilder resetUploadFields()
    {
        clearUploadTimestamp();
        clearServiceUpload();
        return clearBundleHash();
    }

    public BundleBuilder clearFieldsExtra()
    {
        return resetUploadFields();
    }

    public BundleBuilder clearIdentifiers()
    {
        AppInfoBuilder info = (message.hasAppInfo() ? message.getAppInfo() : AppInfo.getDefaultInstance()).toBuilder();
        AppInfo.clearAppInstanceToken(info.message);
        AppInfo.clearDeviceIdHash(info.message);
        EventBundle.setAppInfo(edit(), info.build());
        return this;
    }

    public BundleBuilder clearAnalyticsFields()
    {
        AppInfoBuilder info = (message.hasAppInfo() ? message.getAppInfo() : AppInfo.getDefaultInstance()).toBuilder();
        AppInfo.clearAppInstanceId(info.message);
        EventBundle.setAppInfo(edit(), info.build());
        return this;
    }

    public BundleBuilder clearSessionData()
    {
        return clearAudience();
    }

    public BundleBuilder clearAdFields()
    {
        AppInfoBuilder info = (message.hasAppInfo() ? message.getAppInfo() : AppInfo.getDefaultInstance()).toBuilder();
        AppInfo.clearAdId(info.message);
        AppInfo.clearLimitAdTracking(info.message);
        EventBundle.setAppInfo(edit(), info.build());
        return this;
    }
}
