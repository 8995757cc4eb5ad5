/* Stand-in for the analytics SDK's table of public user property names and their short names (missing from the first commit). */
package app.measurement;

public final class UserPropertyNames
{
    public static final String[] names = {"allow_personalized_ads", "first_open_time", "first_visit_time", "session_id", "session_number"};
    public static final String[] mappedNames = {"_npa", "_fot", "_fvt", "_sid", "_sno"};

    private UserPropertyNames()
    {
    }
}
