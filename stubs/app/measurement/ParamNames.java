/* Stand-in for the analytics SDK's table of public event parameter names and their short names (missing from the first commit). */
package app.measurement;

public final class ParamNames
{
    public static final String[] names = {"engagement_time_msec", "firebase_error", "firebase_event_origin", "firebase_screen", "firebase_screen_class", "firebase_screen_id"};
    public static final String[] mappedNames = {"_et", "_err", "_o", "_sn", "_sc", "_si"};

    private ParamNames()
    {
    }
}
