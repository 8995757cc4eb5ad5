/* Stand-in for the analytics SDK's settings (missing from the first commit): a long setting answers its flag. */
package app.measurement;

public final class AppSettings
{
    public long nuF(String appId, Flag<Long> flag)
    {
        return flag.get(null);
    }
}
