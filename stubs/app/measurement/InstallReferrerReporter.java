/* Stand-in for the analytics SDK's Play install-referrer reporter (missing from the first commit): whether the Play Store's install-referrer service can be bound. */
package app.measurement;

import android.content.Intent;
import android.content.pm.PackageManager;
import com.google.android.gms.measurement.internal.MeasurementCore;
import measurement.MeasurementService;

public final class InstallReferrerReporter
{
    public final MeasurementCore service;

    public InstallReferrerReporter(MeasurementService engine)
    {
        this.service = engine.core;
    }

    public boolean isAvailable()
    {
        PackageManager packageManager = service.context.getPackageManager();
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage("com.android.vending");
        return packageManager != null && !packageManager.queryIntentServices(intent, 0).isEmpty();
    }
}
