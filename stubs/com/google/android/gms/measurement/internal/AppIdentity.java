/*
 * Stand-in for the analytics SDK's shrunk app facts: the version of the engine's storage format, the app
 * id (the package) of its core, and, loaded at start-up, the GMP app id (the one the core was given, else
 * the app's google_app_id string resource), the AdMob app id (the manifest's
 * com.google.android.gms.ads.APPLICATION_ID meta-data) and the app's version name.
 */
package com.google.android.gms.measurement.internal;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.internal.StringResourceValueReader;

public final class AppIdentity
{
    public final int storageVersion = 79000;
    // The core the facts belong to.
    public final MeasurementCore core;
    // Whether start-up has loaded the facts.
    public boolean loaded;
    // The AdMob app id.
    public String admobAppId;
    // The app's version name.
    public String version;
    private String gmpAppId;

    public AppIdentity(MeasurementCore owner)
    {
        this.core = owner;
    }

    // The facts start-up makes, as of its start time; counted among the core's components.
    public AppIdentity(MeasurementCore owner, long startTime)
    {
        this(owner);
        owner.componentCount++;
    }

    // Nothing to set up when made: start-up loads the facts later (load()).
    public void setUp()
    {
    }

    // Loads the GMP and AdMob app ids and the app's version name.
    public void load()
    {
        gmpAppId = !TextUtils.isEmpty(core.gmpAppIdOverride) ? core.gmpAppIdOverride : new StringResourceValueReader(core.context).getString("google_app_id");
        try {
            Bundle metaData = core.context.getPackageManager().getApplicationInfo(core.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            admobAppId = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            version = core.context.getPackageManager().getPackageInfo(core.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            admobAppId = null;
        }
    }

    // Nothing to check: the app id answers before start-up too.
    public void checkInitialized()
    {
    }

    // The app id.
    public String getAppId()
    {
        return core.context.getPackageName();
    }

    // The GMP app id.
    public String getGmpAppId()
    {
        return gmpAppId;
    }
}
