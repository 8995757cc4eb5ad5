/* Stand-in for the analytics SDK's settings (missing from the first commit): a setting answers its flag. */
package app.measurement;

public final class AppSettings
{
    public long nuF(String appId, Flag<Long> flag)
    {
        return flag.get(null);
    }

    public boolean isFlagEnabled(String appId, Flag<Boolean> flag)
    {
        return flag.get(null);
    }
}
