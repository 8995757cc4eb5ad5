/* Stand-in for the shrunk generated builder of UserProperty. */
package app.measurement.proto;

public final class UserPropertyBuilder extends MessageBuilder<UserProperty, UserPropertyBuilder>
{
    public UserPropertyBuilder()
    {
        super(UserProperty.getDefaultInstance());
    }

    public UserPropertyBuilder setTimestamp(long value)
    {
        UserProperty.setTimestamp(edit(), value);
        return this;
    }

    public UserPropertyBuilder setName(String value)
    {
        UserProperty.setName(edit(), value);
        return this;
    }

    public UserPropertyBuilder setStringValue(String value)
    {
        UserProperty.setStringValue(edit(), value);
        return this;
    }

    public UserPropertyBuilder setLongValue(long value)
    {
        UserProperty.setLongValue(edit(), value);
        return this;
    }

    public UserPropertyBuilder setDoubleValue(double value)
    {
        UserProperty.setDoubleValue(edit(), value);
        return this;
    }

    public UserPropertyBuilder setValue(long value)
    {
        return setLongValue(value);
    }
}
