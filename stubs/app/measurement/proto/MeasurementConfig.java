/* Stand-in for a shrunk generated message of the analytics SDK: an app's remote config: its version, key-value entries, event settings, audiences and event-editing programs; field numbers are this stand-in's own. */
package app.measurement.proto;

import java.util.List;

public final class MeasurementConfig extends AbstractMessage<MeasurementConfig, MeasurementConfigBuilder>
{
    private static final MeasurementConfig DEFAULT_INSTANCE = new MeasurementConfig();
    private int bitField0;
    private long version;
    private String gmpAppId = "";
    private boolean enabled;
    private MutableList<ConfigEntry> entries = (MutableList<ConfigEntry>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<EventConfig> eventConfig = (MutableList<EventConfig>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<Audience> audiences = (MutableList<Audience>) (MutableList) Internal.EMPTY_LIST;
    private MutableList<EesProgram> eesPrograms = (MutableList<EesProgram>) (MutableList) Internal.EMPTY_LIST;

    static {
        AbstractMessage.registerDefaultInstance(MeasurementConfig.class, DEFAULT_INSTANCE);
    }

    public static MeasurementConfig getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static MeasurementConfigBuilder newBuilder()
    {
        return (MeasurementConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0004\u0000\u0001\u0002\u0000\u0002\u0008\u0001\u0003\u0007\u0002\u0004\u001b\u0005\u001b\u0006\u001b\u0007\u001b", new Object[] {"bitField0", "version", "gmpAppId", "enabled", "entries", ConfigEntry.class, "eventConfig", EventConfig.class, "audiences", Audience.class, "eesPrograms", EesProgram.class});
            case 4:
                return new MeasurementConfig();
            case 5:
                return new MeasurementConfigBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public boolean hasVersion()
    {
        return (bitField0 & 1) != 0;
    }

    public long getVersion()
    {
        return version;
    }

    public static void setVersion(MeasurementConfig message, long value)
    {
        message.bitField0 |= 1;
        message.version = value;
    }

    public static void clearVersion(MeasurementConfig message)
    {
        message.bitField0 &= ~1;
        message.version = 0;
    }

    public boolean hasGmpAppId()
    {
        return (bitField0 & 2) != 0;
    }

    public String getGmpAppId()
    {
        return gmpAppId;
    }

    public static void setGmpAppId(MeasurementConfig message, String value)
    {
        message.bitField0 |= 2;
        message.gmpAppId = value;
    }

    public static void clearGmpAppId(MeasurementConfig message)
    {
        message.bitField0 &= ~2;
        message.gmpAppId = "";
    }

    public boolean hasEnabled()
    {
        return (bitField0 & 4) != 0;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public static void setEnabled(MeasurementConfig message, boolean value)
    {
        message.bitField0 |= 4;
        message.enabled = value;
    }

    public static void clearEnabled(MeasurementConfig message)
    {
        message.bitField0 &= ~4;
        message.enabled = false;
    }

    public List<ConfigEntry> getEntriesList()
    {
        return entries;
    }

    public int getEntriesCount()
    {
        return entries.size();
    }

    public ConfigEntry getEntries(int index)
    {
        return entries.get(index);
    }

    private static void ensureEntries(MeasurementConfig message)
    {
        if (!message.entries.isMutable()) {
            message.entries = AbstractMessage.growList(message.entries);
        }
    }

    public static void setEntries(MeasurementConfig message, int index, ConfigEntry value)
    {
        ensureEntries(message);
        message.entries.set(index, value);
    }

    public static void addEntries(MeasurementConfig message, ConfigEntry value)
    {
        ensureEntries(message);
        message.entries.add(value);
    }

    public static void addAllEntries(MeasurementConfig message, Iterable<? extends ConfigEntry> values)
    {
        ensureEntries(message);
        AbstractMessageLite.addAll(values, message.entries);
    }

    public static void removeEntries(MeasurementConfig message, int index)
    {
        ensureEntries(message);
        message.entries.remove(index);
    }

    public static void clearEntries(MeasurementConfig message)
    {
        message.entries = (MutableList<ConfigEntry>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<EventConfig> getEventConfigList()
    {
        return eventConfig;
    }

    public int getEventConfigCount()
    {
        return eventConfig.size();
    }

    public EventConfig getEventConfig(int index)
    {
        return eventConfig.get(index);
    }

    private static void ensureEventConfig(MeasurementConfig message)
    {
        if (!message.eventConfig.isMutable()) {
            message.eventConfig = AbstractMessage.growList(message.eventConfig);
        }
    }

    public static void setEventConfig(MeasurementConfig message, int index, EventConfig value)
    {
        ensureEventConfig(message);
        message.eventConfig.set(index, value);
    }

    public static void addEventConfig(MeasurementConfig message, EventConfig value)
    {
        ensureEventConfig(message);
        message.eventConfig.add(value);
    }

    public static void addAllEventConfig(MeasurementConfig message, Iterable<? extends EventConfig> values)
    {
        ensureEventConfig(message);
        AbstractMessageLite.addAll(values, message.eventConfig);
    }

    public static void removeEventConfig(MeasurementConfig message, int index)
    {
        ensureEventConfig(message);
        message.eventConfig.remove(index);
    }

    public static void clearEventConfig(MeasurementConfig message)
    {
        message.eventConfig = (MutableList<EventConfig>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<Audience> getAudiencesList()
    {
        return audiences;
    }

    public int getAudiencesCount()
    {
        return audiences.size();
    }

    public Audience getAudiences(int index)
    {
        return audiences.get(index);
    }

    private static void ensureAudiences(MeasurementConfig message)
    {
        if (!message.audiences.isMutable()) {
            message.audiences = AbstractMessage.growList(message.audiences);
        }
    }

    public static void setAudiences(MeasurementConfig message, int index, Audience value)
    {
        ensureAudiences(message);
        message.audiences.set(index, value);
    }

    public static void addAudiences(MeasurementConfig message, Audience value)
    {
        ensureAudiences(message);
        message.audiences.add(value);
    }

    public static void addAllAudiences(MeasurementConfig message, Iterable<? extends Audience> values)
    {
        ensureAudiences(message);
        AbstractMessageLite.addAll(values, message.audiences);
    }

    public static void removeAudiences(MeasurementConfig message, int index)
    {
        ensureAudiences(message);
        message.audiences.remove(index);
    }

    public static void clearAudiences(MeasurementConfig message)
    {
        message.audiences = (MutableList<Audience>) (MutableList) Internal.EMPTY_LIST;
    }

    public List<EesProgram> getEesProgramsList()
    {
        return eesPrograms;
    }

    public int getEesProgramsCount()
    {
        return eesPrograms.size();
    }

    public EesProgram getEesPrograms(int index)
    {
        return eesPrograms.get(index);
    }

    private static void ensureEesPrograms(MeasurementConfig message)
    {
        if (!message.eesPrograms.isMutable()) {
            message.eesPrograms = AbstractMessage.growList(message.eesPrograms);
        }
    }

    public static void setEesPrograms(MeasurementConfig message, int index, EesProgram value)
    {
        ensureEesPrograms(message);
        message.eesPrograms.set(index, value);
    }

    public static void addEesPrograms(MeasurementConfig message, EesProgram value)
    {
        ensureEesPrograms(message);
        message.eesPrograms.add(value);
    }

    public static void addAllEesPrograms(MeasurementConfig message, Iterable<? extends EesProgram> values)
    {
        ensureEesPrograms(message);
        AbstractMessageLite.addAll(values, message.eesPrograms);
    }

    public static void removeEesPrograms(MeasurementConfig message, int index)
    {
        ensureEesPrograms(message);
        message.eesPrograms.remove(index);
    }

    public static void clearEesPrograms(MeasurementConfig message)
    {
        message.eesPrograms = (MutableList<EesProgram>) (MutableList) Internal.EMPTY_LIST;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    // The config as stored: without its audiences, which the store keeps as filters.
    public static void validate(MeasurementConfig message)
    {
        clearAudiences(message);
    }
}
