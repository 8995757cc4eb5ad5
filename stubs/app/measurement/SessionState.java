/* Stand-in for the analytics SDK's client session and device state (missing from the first commit): the event pending for the next session, the device's time zone and locale, and when the account's ad-personalisation check last ran. */
package app.measurement;

import android.accounts.Account;
import android.accounts.AccountManager;
import com.google.android.gms.measurement.internal.MeasurementCore;
import java.util.Locale;
import java.util.TimeZone;

public final class SessionState
{
    public final MeasurementCore host;
    public String pendingEvent;
    public long pendingEventTime;
    // When the account check last ran; 0 before it ran.
    private long accountCheckTime;
    private boolean restrictedAccount;

    public SessionState(MeasurementCore host)
    {
        this.host = host;
    }

    public void checkOnWorkerThread()
    {
        host.getWorker().checkOnWorker();
    }

    // Device facts are read when asked; nothing to prepare.
    public void checkInitialized()
    {
    }

    public long getTimeZoneOffsetMinutes()
    {
        return TimeZone.getDefault().getOffset(host.clock.currentTimeMillis()) / 60000L;
    }

    public String getLocale()
    {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
    }

    // Whether a Google account on the device is of a kind whose ads must not be personalised (a child account).
    public boolean isRestrictedAccount()
    {
        if (accountCheckTime == 0L) {
            accountCheckTime = host.clock.currentTimeMillis();
            restrictedAccount = false;
            try {
                for (Account account : AccountManager.get(host.context).getAccountsByType("com.google")) {
                    if (account.name != null && account.name.endsWith("@kids.google.com")) {
                        restrictedAccount = true;
                    }
                }
            } catch (SecurityException e) {
                restrictedAccount = false;
            }
        }
        return restrictedAccount;
    }

    public long getAccountCheckTime()
    {
        return accountCheckTime;
    }
}
