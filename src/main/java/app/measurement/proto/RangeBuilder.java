/*
 * A builder for Range that starts from its default instance. The marker overload ignores its
 * argument.
 */
package app.measurement.proto;

import markers.ConstructorMarker;

public final class RangeBuilder extends MessageBuilder<Range, RangeBuilder>
{
    public RangeBuilder()
    {
        super(Range.getDefaultInstance());
    }

    public RangeBuilder(ConstructorMarker marker)
    {
        this();
    }
}
