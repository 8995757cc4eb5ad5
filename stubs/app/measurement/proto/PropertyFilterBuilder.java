/* Stand-in for the shrunk generated builder of PropertyFilter. */
package app.measurement.proto;

import java.util.List;

public final class PropertyFilterBuilder extends MessageBuilder<PropertyFilter, PropertyFilterBuilder>
{
    public PropertyFilterBuilder()
    {
        super(PropertyFilter.getDefaultInstance());
    }

    public boolean hasFilterId()
    {
        return message.hasFilterId();
    }

    public int getFilterId()
    {
        return message.getFilterId();
    }

    public PropertyFilterBuilder setFilterId(int value)
    {
        PropertyFilter.setFilterId(edit(), value);
        return this;
    }

    public PropertyFilterBuilder clearFilterId()
    {
        PropertyFilter.clearFilterId(edit());
        return this;
    }

    public boolean hasPropertyName()
    {
        return message.hasPropertyName();
    }

    public String getPropertyName()
    {
        return message.getPropertyName();
    }

    public PropertyFilterBuilder setPropertyName(String value)
    {
        PropertyFilter.setPropertyName(edit(), value);
        return this;
    }

    public PropertyFilterBuilder clearPropertyName()
    {
        PropertyFilter.clearPropertyName(edit());
        return this;
    }

    public boolean hasSessionScoped()
    {
        return message.hasSessionScoped();
    }

    public boolean getSessionScoped()
    {
        return message.getSessionScoped();
    }

    public PropertyFilterBuilder setSessionScoped(boolean value)
    {
        PropertyFilter.setSessionScoped(edit(), value);
        return this;
    }

    public PropertyFilterBuilder clearSessionScoped()
    {
        PropertyFilter.clearSessionScoped(edit());
        return this;
    }
}
