/* Stand-in for the analytics SDK's record of a resumed screen (missing from the first commit). */
package app.measurement;

public final class ActivityRecord
{
    public final long id;
    public final String screenName;
    public final String screenClass;

    public ActivityRecord(long id, String screenName, String screenClass)
    {
        this.id = id;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
