/* Stand-in for the analytics SDK's table of public event names and the short names it stores them under (missing from the first commit). */
package app.measurement;

import mapping.NameMapper;

public final class EventNames
{
    public static final String[] names = {"ad_impression", "app_exception", "app_update", "first_open", "first_visit", "in_app_purchase", "screen_view", "session_start", "user_engagement"};
    public static final String[] mappedNames = {"_ai", "_ae", "_au", "_f", "_v", "_iap", "_vs", "_s", "_e"};

    private EventNames()
    {
    }

    public static String map(String name)
    {
        return NameMapper.map(name, names, mappedNames);
    }

    public static String toPublicName(String shortName)
    {
        return NameMapper.map(shortName, mappedNames, names);
    }
}
