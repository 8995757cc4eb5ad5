/* Stand-in for a shrunk generated message of the analytics SDK: the app and device facts stored with each app's raw events and sent in its bundles; field numbers are this stand-in's own. */
package app.measurement.proto;

public final class AppInfo extends AbstractMessage<AppInfo, AppInfoBuilder>
{
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    private int bitField0;
    private int protocolVersion;
    private String platform = "";
    private String osVersion = "";
    private String deviceModel = "";
    private String locale = "";
    private int timezoneOffsetMinutes;
    private String appStore = "";
    private String appId = "";
    private String appVersion = "";
    private long gmpVersion;
    private int appVersionInt;
    private String gmpAppId = "";
    private String firebaseAppId = "";
    private String adMobAppId = "";
    private String adId = "";
    private boolean limitAdTracking;
    private String appInstanceId = "";
    private String deviceIdHash = "";
    private long devCertHash;
    private long clientVersion;
    private String appInstanceToken = "";
    private String consentSettings = "";
    private MutableList<Integer> experimentIds = (MutableList<Integer>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<UserProperty> userProperties = (MutableList<UserProperty>) (MutableList) Internal.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    public static AppInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppInfoBuilder newBuilder()
    {
        return (AppInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0018\u0000\u0001\u0001\u0018\u0018\u0000\u0002\u0000\u0001\u0004\u0000\u0002\u0008\u0001\u0003\u0008\u0002\u0004\u0008\u0003\u0005\u0008\u0004\u0006\u0004\u0005\u0007\u0008\u0006\u0008\u0008\u0007\u0009\u0008\u0008\n\u0002\u0009\u000b\u0004\n\u000c\u0008\u000b\r\u0008\u000c\u000e\u0008\r\u000f\u0008\u000e\u0010\u0007\u000f\u0011\u0008\u0010\u0012\u0008\u0011\u0013\u0002\u0012\u0014\u0002\u0013\u0015\u0008\u0014\u0016\u0008\u0015\u0017\u0027\u0018\u001b", new Object[] {"bitField0", "protocolVersion", "platform", "osVersion", "deviceModel", "locale", "timezoneOffsetMinutes", "appStore", "appId", "appVersion", "gmpVersion", "appVersionInt", "gmpAppId", "firebaseAppId", "adMobAppId", "adId", "limitAdTracking", "appInstanceId", "deviceIdHash", "devCertHash", "clientVersion", "appInstanceToken", "consentSettings", "experimentIds", "userProperties", UserProperty.class});
            case 4:
                return new AppInfo();
            case 5:
                return new AppInfoBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasProtocolVersion()
    {
        return (bitField0 & 1) != 0;
    }

    public int getProtocolVersion()
    {
        return protocolVersion;
    }

    static void setProtocolVersion(AppInfo message, int value)
    {
        message.bitField0 |= 1;
        message.protocolVersion = value;
    }

    public boolean hasPlatform()
    {
        return (bitField0 & 2) != 0;
    }

    public String getPlatform()
    {
        return platform;
    }

    static void setPlatform(AppInfo message, String value)
    {
        message.bitField0 |= 2;
        message.platform = value;
    }

    public boolean hasOsVersion()
    {
        return (bitField0 & 4) != 0;
    }

    public String getOsVersion()
    {
        return osVersion;
    }

    static void setOsVersion(AppInfo message, String value)
    {
        message.bitField0 |= 4;
        message.osVersion = value;
    }

    public boolean hasDeviceModel()
    {
        return (bitField0 & 8) != 0;
    }

    public String getDeviceModel()
    {
        return deviceModel;
    }

    static void setDeviceModel(AppInfo message, String value)
    {
        message.bitField0 |= 8;
        message.deviceModel = value;
    }

    public boolean hasLocale()
    {
        return (bitField0 & 16) != 0;
    }

    public String getLocale()
    {
        return locale;
    }

    static void setLocale(AppInfo message, String value)
    {
        message.bitField0 |= 16;
        message.locale = value;
    }

    public boolean hasTimezoneOffsetMinutes()
    {
        return (bitField0 & 32) != 0;
    }

    public int getTimezoneOffsetMinutes()
    {
        return timezoneOffsetMinutes;
    }

    static void setTimezoneOffsetMinutes(AppInfo message, int value)
    {
        message.bitField0 |= 32;
        message.timezoneOffsetMinutes = value;
    }

    public boolean hasAppStore()
    {
        return (bitField0 & 64) != 0;
    }

    public String getAppStore()
    {
        return appStore;
    }

    static void setAppStore(AppInfo message, String value)
    {
        message.bitField0 |= 64;
        message.appStore = value;
    }

    public boolean hasAppId()
    {
        return (bitField0 & 128) != 0;
    }

    public String getAppId()
    {
        return appId;
    }

    static void setAppId(AppInfo message, String value)
    {
        message.bitField0 |= 128;
        message.appId = value;
    }

    public boolean hasAppVersion()
    {
        return (bitField0 & 256) != 0;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    static void setAppVersion(AppInfo message, String value)
    {
        message.bitField0 |= 256;
        message.appVersion = value;
    }

    public boolean hasGmpVersion()
    {
        return (bitField0 & 512) != 0;
    }

    public long getGmpVersion()
    {
        return gmpVersion;
    }

    static void setGmpVersion(AppInfo message, long value)
    {
        message.bitField0 |= 512;
        message.gmpVersion = value;
    }

    public boolean hasAppVersionInt()
    {
        return (bitField0 & 1024) != 0;
    }

    public int getAppVersionInt()
    {
        return appVersionInt;
    }

    static void setAppVersionInt(AppInfo message, int value)
    {
        message.bitField0 |= 1024;
        message.appVersionInt = value;
    }

    public boolean hasGmpAppId()
    {
        return (bitField0 & 2048) != 0;
    }

    public String getGmpAppId()
    {
        return gmpAppId;
    }

    static void setGmpAppId(AppInfo message, String value)
    {
        message.bitField0 |= 2048;
        message.gmpAppId = value;
    }

    public boolean hasFirebaseAppId()
    {
        return (bitField0 & 4096) != 0;
    }

    public String getFirebaseAppId()
    {
        return firebaseAppId;
    }

    static void setFirebaseAppId(AppInfo message, String value)
    {
        message.bitField0 |= 4096;
        message.firebaseAppId = value;
    }

    public boolean hasAdMobAppId()
    {
        return (bitField0 & 8192) != 0;
    }

    public String getAdMobAppId()
    {
        return adMobAppId;
    }

    static void setAdMobAppId(AppInfo message, String value)
    {
        message.bitField0 |= 8192;
        message.adMobAppId = value;
    }

    public boolean hasAdId()
    {
        return (bitField0 & 16384) != 0;
    }

    public String getAdId()
    {
        return adId;
    }

    static void setAdId(AppInfo message, String value)
    {
        message.bitField0 |= 16384;
        message.adId = value;
    }

    public boolean hasLimitAdTracking()
    {
        return (bitField0 & 32768) != 0;
    }

    public boolean getLimitAdTracking()
    {
        return limitAdTracking;
    }

    static void setLimitAdTracking(AppInfo message, boolean value)
    {
        message.bitField0 |= 32768;
        message.limitAdTracking = value;
    }

    public boolean hasAppInstanceId()
    {
        return (bitField0 & 65536) != 0;
    }

    public String getAppInstanceId()
    {
        return appInstanceId;
    }

    static void setAppInstanceId(AppInfo message, String value)
    {
        message.bitField0 |= 65536;
        message.appInstanceId = value;
    }

    public boolean hasDeviceIdHash()
    {
        return (bitField0 & 131072) != 0;
    }

    public String getDeviceIdHash()
    {
        return deviceIdHash;
    }

    static void setDeviceIdHash(AppInfo message, String value)
    {
        message.bitField0 |= 131072;
        message.deviceIdHash = value;
    }

    public boolean hasDevCertHash()
    {
        return (bitField0 & 262144) != 0;
    }

    public long getDevCertHash()
    {
        return devCertHash;
    }

    static void setDevCertHash(AppInfo message, long value)
    {
        message.bitField0 |= 262144;
        message.devCertHash = value;
    }

    public boolean hasClientVersion()
    {
        return (bitField0 & 524288) != 0;
    }

    public long getClientVersion()
    {
        return clientVersion;
    }

    static void setClientVersion(AppInfo message, long value)
    {
        message.bitField0 |= 524288;
        message.clientVersion = value;
    }

    public boolean hasAppInstanceToken()
    {
        return (bitField0 & 1048576) != 0;
    }

    public String getAppInstanceToken()
    {
        return appInstanceToken;
    }

    static void setAppInstanceToken(AppInfo message, String value)
    {
        message.bitField0 |= 1048576;
        message.appInstanceToken = value;
    }

    public boolean hasConsentSettings()
    {
        return (bitField0 & 2097152) != 0;
    }

    public String getConsentSettings()
    {
        return consentSettings;
    }

    static void setConsentSettings(AppInfo message, String value)
    {
        message.bitField0 |= 2097152;
        message.consentSettings = value;
    }

    public java.util.List<Integer> getExperimentIdsList()
    {
        return experimentIds;
    }

    static void addAllExperimentIds(AppInfo message, Iterable<? extends Integer> values)
    {
        if (!message.experimentIds.isMutable()) {
            message.experimentIds = AbstractMessage.growList(message.experimentIds);
        }
        AbstractMessageLite.addAll(values, message.experimentIds);
    }

    public java.util.List<UserProperty> getUserPropertiesList()
    {
        return userProperties;
    }

    static void addAllUserProperties(AppInfo message, Iterable<? extends UserProperty> values)
    {
        if (!message.userProperties.isMutable()) {
            message.userProperties = AbstractMessage.growList(message.userProperties);
        }
        AbstractMessageLite.addAll(values, message.userProperties);
    }

    static void clearAppVersion(AppInfo message)
    {
        message.bitField0 &= ~256;
        message.appVersion = "";
    }

    static void clearAdId(AppInfo message)
    {
        message.bitField0 &= ~16384;
        message.adId = "";
    }

    static void clearLimitAdTracking(AppInfo message)
    {
        message.bitField0 &= ~32768;
        message.limitAdTracking = false;
    }

    static void clearAppInstanceId(AppInfo message)
    {
        message.bitField0 &= ~65536;
        message.appInstanceId = "";
    }

    static void clearDeviceIdHash(AppInfo message)
    {
        message.bitField0 &= ~131072;
        message.deviceIdHash = "";
    }

    static void clearAppInstanceToken(AppInfo message)
    {
        message.bitField0 &= ~1048576;
        message.appInstanceToken = "";
    }
}
