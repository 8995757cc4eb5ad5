/* Stand-in for the shrunk generated builder of EesProgram. */
package app.measurement.proto;

import java.util.List;

public final class EesProgramBuilder extends MessageBuilder<EesProgram, EesProgramBuilder>
{
    public EesProgramBuilder()
    {
        super(EesProgram.getDefaultInstance());
    }

    public List<EesActivity> getActivitiesList()
    {
        return message.getActivitiesList();
    }

    public int getActivitiesCount()
    {
        return message.getActivitiesCount();
    }

    public EesActivity getActivities(int index)
    {
        return message.getActivities(index);
    }

    /**
     * In this stub a null activity is set or added without a check, unlike generated protobuf-lite
     * code, which throws NullPointerException.
     */
    public EesProgramBuilder setActivities(int index, EesActivity value)
    {
        EesProgram.setActivities(edit(), index, value);
        return this;
    }

    public EesProgramBuilder addActivities(EesActivity value)
    {
        EesProgram.addActivities(edit(), value);
        return this;
    }

    public EesProgramBuilder addAllActivities(Iterable<? extends EesActivity> values)
    {
        EesProgram.addAllActivities(edit(), values);
        return this;
    }

    public EesProgramBuilder removeActivities(int index)
    {
        EesProgram.removeActivities(edit(), index);
        return this;
    }

    public EesProgramBuilder clearActivities()
    {
        EesProgram.clearActivities(edit());
        return this;
    }
}
