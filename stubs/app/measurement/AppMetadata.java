/*
 * Stand-in for the analytics SDK's app metadata parcel (missing from the first commit): what a client tells
 * the measurement service about the app, in the field order AppMetadataCreator reads (parcel ids 2 to 25).
 * value14, value15 and flag18 are fields whose meaning no caller shows.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public final class AppMetadata extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String packageName;
    public final String gmpAppId;
    public final String appVersion;
    public final String installSource;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final long appVersionCode;
    public final String appInstanceToken;
    public final long androidId;
    public final long value14;
    public final int value15;
    public final boolean adIdReportingEnabled;
    public final boolean flag18;
    public final String fallbackAppId;
    public final Boolean collectionEnabled;
    public final long targetVersion;
    public final List<String> safelistedEvents;
    public final String secondaryAppId;
    public final String consentSettings;
    // The same values under the names the engine reads them by.
    public final String appId;
    public final String primaryAppId;
    public final String admobAppId;
    public final String adMobAppId;
    public final String firebaseAppId;
    public final String alternateAppId;
    public final String appStore;
    public final boolean enabled;
    public final boolean isTracked;
    public final long appVersionInt;
    public final long longVersionCode;
    public final Boolean nonPersonalizedAds;
    public final long eventTimestamp;
    public final int appType;
    public final boolean reportDac;
    public final boolean sendCdEvent;
    public final long clientVersion;
    public final boolean adIdAllowed;
    // What this parcel does not carry: unset.
    public final String appInstanceId = null;
    public final String firebaseInstanceId = null;
    public final String sessionToken = null;
    public final String installerPackage = null;
    public final long dynamiteVersion = 0L;
    public final long uploadTime = 0L;
    public final boolean ssaidReportingEnabled = true;

    public AppMetadata(String packageName, String gmpAppId, String appVersion, String installSource, long gmpVersion,
                       long devCertHash, String healthMonitor, boolean measurementEnabled, boolean firstOpen,
                       long appVersionCode, String appInstanceToken, long androidId, long value14, int value15,
                       boolean adIdReportingEnabled, boolean flag18, String fallbackAppId, Boolean collectionEnabled,
                       long targetVersion, List<String> safelistedEvents, String secondaryAppId, String consentSettings)
    {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.installSource = installSource;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appVersionCode = appVersionCode;
        this.appInstanceToken = appInstanceToken;
        this.androidId = androidId;
        this.value14 = value14;
        this.value15 = value15;
        this.adIdReportingEnabled = adIdReportingEnabled;
        this.flag18 = flag18;
        this.fallbackAppId = fallbackAppId;
        this.collectionEnabled = collectionEnabled;
        this.targetVersion = targetVersion;
        this.safelistedEvents = safelistedEvents;
        this.secondaryAppId = secondaryAppId;
        this.consentSettings = consentSettings;
        this.appId = packageName;
        this.primaryAppId = gmpAppId;
        this.admobAppId = fallbackAppId;
        this.adMobAppId = fallbackAppId;
        this.firebaseAppId = secondaryAppId;
        this.alternateAppId = secondaryAppId;
        this.appStore = installSource;
        this.enabled = measurementEnabled;
        this.isTracked = measurementEnabled;
        this.appVersionInt = appVersionCode;
        this.longVersionCode = appVersionCode;
        this.nonPersonalizedAds = collectionEnabled;
        this.eventTimestamp = value14;
        this.appType = value15;
        this.reportDac = flag18;
        this.sendCdEvent = firstOpen;
        this.clientVersion = targetVersion;
        this.adIdAllowed = adIdReportingEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, packageName, false);
        SafeParcelWriter.writeString(parcel, 3, gmpAppId, false);
        SafeParcelWriter.writeString(parcel, 4, appVersion, false);
        SafeParcelWriter.writeString(parcel, 5, installSource, false);
        SafeParcelWriter.writeLong(parcel, 6, gmpVersion);
        SafeParcelWriter.writeLong(parcel, 7, devCertHash);
        SafeParcelWriter.writeString(parcel, 8, healthMonitor, false);
        SafeParcelWriter.writeBoolean(parcel, 9, measurementEnabled);
        SafeParcelWriter.writeBoolean(parcel, 10, firstOpen);
        SafeParcelWriter.writeLong(parcel, 11, appVersionCode);
        SafeParcelWriter.writeString(parcel, 12, appInstanceToken, false);
        SafeParcelWriter.writeLong(parcel, 13, androidId);
        SafeParcelWriter.writeLong(parcel, 14, value14);
        SafeParcelWriter.writeInt(parcel, 15, value15);
        SafeParcelWriter.writeBoolean(parcel, 16, adIdReportingEnabled);
        SafeParcelWriter.writeBoolean(parcel, 18, flag18);
        SafeParcelWriter.writeString(parcel, 19, fallbackAppId, false);
        SafeParcelWriter.writeBooleanObject(parcel, 21, collectionEnabled, false);
        SafeParcelWriter.writeLong(parcel, 22, targetVersion);
        SafeParcelWriter.writeStringList(parcel, 23, safelistedEvents, false);
        SafeParcelWriter.writeString(parcel, 24, secondaryAppId, false);
        SafeParcelWriter.writeString(parcel, 25, consentSettings, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
