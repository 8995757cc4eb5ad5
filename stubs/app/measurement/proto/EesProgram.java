/* Stand-in for a shrunk generated message of the analytics SDK: an event-editing program of an app's remote config with its activities; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class EesProgram extends AbstractMessage<EesProgram, EesProgramBuilder>
{
    private static final EesProgram DEFAULT_INSTANCE = new EesProgram();
    private MutableList<EesActivity> activities = (MutableList<EesActivity>) (MutableList) Internal.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(EesProgram.class, DEFAULT_INSTANCE);
    }

    public static EesProgram getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static EesProgramBuilder newBuilder()
    {
        return (EesProgramBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"activities", EesActivity.class});
            case 4:
                return new EesProgram();
            case 5:
                return new EesProgramBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public List<EesActivity> getActivitiesList()
    {
        return activities;
    }

    public int getActivitiesCount()
    {
        return activities.size();
    }

    public EesActivity getActivities(int index)
    {
        return activities.get(index);
    }

    private static void ensureActivities(EesProgram message)
    {
        if (!message.activities.isMutable()) {
            message.activities = AbstractMessage.growList(message.activities);
        }
    }

    public static void setActivities(EesProgram message, int index, EesActivity value)
    {
        ensureActivities(message);
        message.activities.set(index, value);
    }

    public static void addActivities(EesProgram message, EesActivity value)
    {
        ensureActivities(message);
        message.activities.add(value);
    }

    public static void addAllActivities(EesProgram message, Iterable<? extends EesActivity> values)
    {
        ensureActivities(message);
        AbstractMessageLite.addAll(values, message.activities);
    }

    public static void removeActivities(EesProgram message, int index)
    {
        ensureActivities(message);
        message.activities.remove(index);
    }

    public static void clearActivities(EesProgram message)
    {
        message.activities = (MutableList<EesActivity>) (MutableList) Internal.EMPTY_LIST;
    }

    // The program the message carries: the message itself.
    public EesProgram getProgram()
    {
        return this;
    }
}
