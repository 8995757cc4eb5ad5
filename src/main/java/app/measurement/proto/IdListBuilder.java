package app.measurement.proto;

import markers.ConstructorMarker;

public final class IdListBuilder extends MessageBuilder<Range, IdListBuilder>
{
    public IdListBuilder()
    {
        super(Range.getDefaultInstance());
    }

    public IdListBuilder(ConstructorMarker marker)
    {
        this();
    }
}
