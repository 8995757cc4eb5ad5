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

public final class AUK_2
{
    public final int AuN = 79000;
    // The core the facts belong to.
    public final MeasurementCore Aux;
    // Whether start-up has loaded the facts.
    public boolean aUx;
    // The AdMob app id.
    public String COR;
    // The app's version name.
    public String version;
    private String gmpAppId;

    public AUK_2(MeasurementCore owner)
    {
        this.Aux = owner;
    }

    // The facts start-up makes, as of its start time; counted among the core's components.
    public AUK_2(MeasurementCore owner, long startTime)
    {
        this(owner);
        owner.componentCount++;
    }

    // Nothing to set up when made: start-up loads the facts later (COR()).
    public void AUK()
    {
    }

    // Loads the GMP and AdMob app ids and the app's version name.
    public void COR()
    {
        gmpAppId = !TextUtils.isEmpty(Aux.gmpAppIdOverride) ? Aux.gmpAppIdOverride : new StringResourceValueReader(Aux.context).getString("google_app_id");
        try {
            Bundle metaData = Aux.context.getPackageManager().getApplicationInfo(Aux.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            COR = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            version = Aux.context.getPackageManager().getPackageInfo(Aux.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            COR = null;
        }
    }

    // Nothing to check: the app id answers before start-up too.
    public void auX()
    {
    }

    // The app id.
    public String coV()
    {
        return Aux.context.getPackageName();
    }

    // The GMP app id.
    public String CoB()
    {
        return gmpAppId;
    }
}
