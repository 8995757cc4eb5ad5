/* Stand-in for the shrunk generated builder of AppInfo. */
package app.measurement.proto;

public final class AppInfoBuilder extends MessageBuilder<AppInfo, AppInfoBuilder>
{
    public AppInfoBuilder()
    {
        super(AppInfo.getDefaultInstance());
    }

    public AppInfoBuilder setProtocolVersion(int value)
    {
        AppInfo.setProtocolVersion(edit(), value);
        return this;
    }

    /**
     * Like every String setter of this builder, this passes a null value to AppInfo, which stores
     * it with no check. Protobuf-lite generated setters throw NullPointerException on null.
     */
    public AppInfoBuilder setPlatform(String value)
    {
        AppInfo.setPlatform(edit(), value);
        return this;
    }

    public AppInfoBuilder setOsVersion(String value)
    {
        AppInfo.setOsVersion(edit(), value);
        return this;
    }

    public AppInfoBuilder setDeviceModel(String value)
    {
        AppInfo.setDeviceModel(edit(), value);
        return this;
    }

    public AppInfoBuilder setLocale(String value)
    {
        AppInfo.setLocale(edit(), value);
        return this;
    }

    public AppInfoBuilder setTimezoneOffsetMinutes(int value)
    {
        AppInfo.setTimezoneOffsetMinutes(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppStore(String value)
    {
        AppInfo.setAppStore(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppId(String value)
    {
        AppInfo.setAppId(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppVersion(String value)
    {
        AppInfo.setAppVersion(edit(), value);
        return this;
    }

    public AppInfoBuilder setGmpVersion(long value)
    {
        AppInfo.setGmpVersion(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppVersionInt(int value)
    {
        AppInfo.setAppVersionInt(edit(), value);
        return this;
    }

    public AppInfoBuilder setGmpAppId(String value)
    {
        AppInfo.setGmpAppId(edit(), value);
        return this;
    }

    public AppInfoBuilder setFirebaseAppId(String value)
    {
        AppInfo.setFirebaseAppId(edit(), value);
        return this;
    }

    public AppInfoBuilder setAdMobAppId(String value)
    {
        AppInfo.setAdMobAppId(edit(), value);
        return this;
    }

    public AppInfoBuilder setAdId(String value)
    {
        AppInfo.setAdId(edit(), value);
        return this;
    }

    public AppInfoBuilder setLimitAdTracking(boolean value)
    {
        AppInfo.setLimitAdTracking(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppInstanceId(String value)
    {
        AppInfo.setAppInstanceId(edit(), value);
        return this;
    }

    public AppInfoBuilder setDeviceIdHash(String value)
    {
        AppInfo.setDeviceIdHash(edit(), value);
        return this;
    }

    public AppInfoBuilder setDevCertHash(long value)
    {
        AppInfo.setDevCertHash(edit(), value);
        return this;
    }

    public AppInfoBuilder setClientVersion(long value)
    {
        AppInfo.setClientVersion(edit(), value);
        return this;
    }

    public AppInfoBuilder setAppInstanceToken(String value)
    {
        AppInfo.setAppInstanceToken(edit(), value);
        return this;
    }

    public AppInfoBuilder setConsentSettings(String value)
    {
        AppInfo.setConsentSettings(edit(), value);
        return this;
    }

    public String getAppId()
    {
        return message.getAppId();
    }

    public String getGmpAppId()
    {
        return message.getGmpAppId();
    }

    public String getFirebaseAppId()
    {
        return message.getFirebaseAppId();
    }

    // Every bundle this SDK writes comes from the Android platform.
    public AppInfoBuilder applyPlatformDefaults()
    {
        return setPlatform("android");
    }

    // Bundles follow upload protocol version 1.
    public AppInfoBuilder applyProtocolDefaults()
    {
        return setProtocolVersion(1);
    }

    public AppInfoBuilder addAllExperimentIds(Iterable<Integer> ids)
    {
        AppInfo.addAllExperimentIds(edit(), ids);
        return this;
    }

    public AppInfoBuilder addUserProperty(UserPropertyBuilder property)
    {
        AppInfo.addAllUserProperties(edit(), java.util.Collections.singletonList(property.build()));
        return this;
    }

    public AppInfoBuilder clearInstallationId()
    {
        AppInfo.clearAppInstanceToken(edit());
        return this;
    }
}
