/* Stand-in for the shrunk generated builder of MeasurementConfig. */
package app.measurement.proto;

import java.util.List;

public final class MeasurementConfigBuilder extends MessageBuilder<MeasurementConfig, MeasurementConfigBuilder>
{
    public MeasurementConfigBuilder()
    {
        super(MeasurementConfig.getDefaultInstance());
    }

    public boolean hasVersion()
    {
        return message.hasVersion();
    }

    public long getVersion()
    {
        return message.getVersion();
    }

    public MeasurementConfigBuilder setVersion(long value)
    {
        MeasurementConfig.setVersion(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder clearVersion()
    {
        MeasurementConfig.clearVersion(edit());
        return this;
    }

    public boolean hasGmpAppId()
    {
        return message.hasGmpAppId();
    }

    public String getGmpAppId()
    {
        return message.getGmpAppId();
    }

    public MeasurementConfigBuilder setGmpAppId(String value)
    {
        MeasurementConfig.setGmpAppId(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder clearGmpAppId()
    {
        MeasurementConfig.clearGmpAppId(edit());
        return this;
    }

    public boolean hasEnabled()
    {
        return message.hasEnabled();
    }

    public boolean getEnabled()
    {
        return message.getEnabled();
    }

    public MeasurementConfigBuilder setEnabled(boolean value)
    {
        MeasurementConfig.setEnabled(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder clearEnabled()
    {
        MeasurementConfig.clearEnabled(edit());
        return this;
    }

    public List<ConfigEntry> getEntriesList()
    {
        return message.getEntriesList();
    }

    public int getEntriesCount()
    {
        return message.getEntriesCount();
    }

    public ConfigEntry getEntries(int index)
    {
        return message.getEntries(index);
    }

    public MeasurementConfigBuilder setEntries(int index, ConfigEntry value)
    {
        MeasurementConfig.setEntries(edit(), index, value);
        return this;
    }

    public MeasurementConfigBuilder addEntries(ConfigEntry value)
    {
        MeasurementConfig.addEntries(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder addAllEntries(Iterable<? extends ConfigEntry> values)
    {
        MeasurementConfig.addAllEntries(edit(), values);
        return this;
    }

    public MeasurementConfigBuilder removeEntries(int index)
    {
        MeasurementConfig.removeEntries(edit(), index);
        return this;
    }

    public MeasurementConfigBuilder clearEntries()
    {
        MeasurementConfig.clearEntries(edit());
        return this;
    }

    public List<EventConfig> getEventConfigList()
    {
        return message.getEventConfigList();
    }

    public int getEventConfigCount()
    {
        return message.getEventConfigCount();
    }

    public EventConfig getEventConfig(int index)
    {
        return message.getEventConfig(index);
    }

    public MeasurementConfigBuilder setEventConfig(int index, EventConfig value)
    {
        MeasurementConfig.setEventConfig(edit(), index, value);
        return this;
    }

    public MeasurementConfigBuilder addEventConfig(EventConfig value)
    {
        MeasurementConfig.addEventConfig(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder addAllEventConfig(Iterable<? extends EventConfig> values)
    {
        MeasurementConfig.addAllEventConfig(edit(), values);
        return this;
    }

    public MeasurementConfigBuilder removeEventConfig(int index)
    {
        MeasurementConfig.removeEventConfig(edit(), index);
        return this;
    }

    public MeasurementConfigBuilder clearEventConfig()
    {
        MeasurementConfig.clearEventConfig(edit());
        return this;
    }

    public List<Audience> getAudiencesList()
    {
        return message.getAudiencesList();
    }

    public int getAudiencesCount()
    {
        return message.getAudiencesCount();
    }

    public Audience getAudiences(int index)
    {
        return message.getAudiences(index);
    }

    public MeasurementConfigBuilder setAudiences(int index, Audience value)
    {
        MeasurementConfig.setAudiences(edit(), index, value);
        return this;
    }

    public MeasurementConfigBuilder addAudiences(Audience value)
    {
        MeasurementConfig.addAudiences(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder addAllAudiences(Iterable<? extends Audience> values)
    {
        MeasurementConfig.addAllAudiences(edit(), values);
        return this;
    }

    public MeasurementConfigBuilder removeAudiences(int index)
    {
        MeasurementConfig.removeAudiences(edit(), index);
        return this;
    }

    public MeasurementConfigBuilder clearAudiences()
    {
        MeasurementConfig.clearAudiences(edit());
        return this;
    }

    public List<EesProgram> getEesProgramsList()
    {
        return message.getEesProgramsList();
    }

    public int getEesProgramsCount()
    {
        return message.getEesProgramsCount();
    }

    public EesProgram getEesPrograms(int index)
    {
        return message.getEesPrograms(index);
    }

    public MeasurementConfigBuilder setEesPrograms(int index, EesProgram value)
    {
        MeasurementConfig.setEesPrograms(edit(), index, value);
        return this;
    }

    public MeasurementConfigBuilder addEesPrograms(EesProgram value)
    {
        MeasurementConfig.addEesPrograms(edit(), value);
        return this;
    }

    public MeasurementConfigBuilder addAllEesPrograms(Iterable<? extends EesProgram> values)
    {
        MeasurementConfig.addAllEesPrograms(edit(), values);
        return this;
    }

    public MeasurementConfigBuilder removeEesPrograms(int index)
    {
        MeasurementConfig.removeEesPrograms(edit(), index);
        return this;
    }

    public MeasurementConfigBuilder clearEesPrograms()
    {
        MeasurementConfig.clearEesPrograms(edit());
        return this;
    }
}
