/* Stand-in for the analytics SDK's connection to the Play install-referrer service (missing from the first commit): it logs the connection and unbinds, as the referrer service's interface is not rebuilt. */
package app.measurement;

import android.content.ComponentName;
import android.os.IBinder;
import com.google.android.gms.common.stats.ConnectionTracker;

public final class InstallReferrerConnection implements android.content.ServiceConnection
{
    public final InstallReferrerReporter reporter;
    public final String packageName;

    public InstallReferrerConnection(InstallReferrerReporter reporter, String packageName)
    {
        this.reporter = reporter;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder)
    {
        reporter.service.getLogger().debugLogger.logWithArg("Install Referrer Service connected", packageName);
        ConnectionTracker.getInstance().unbindService(reporter.service.context, this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        reporter.service.getLogger().debugLogger.log("Install Referrer Service disconnected");
    }
}
