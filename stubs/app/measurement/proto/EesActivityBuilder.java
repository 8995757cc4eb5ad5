/* Stand-in for the shrunk generated builder of EesActivity. */
package app.measurement.proto;

import java.util.List;

public final class EesActivityBuilder extends MessageBuilder<EesActivity, EesActivityBuilder>
{
    public EesActivityBuilder()
    {
        super(EesActivity.getDefaultInstance());
    }

    public boolean hasName()
    {
        return message.hasName();
    }

    public String getName()
    {
        return message.getName();
    }

    public EesActivityBuilder setName(String value)
    {
        EesActivity.setName(edit(), value);
        return this;
    }

    public EesActivityBuilder clearName()
    {
        EesActivity.clearName(edit());
        return this;
    }
}
