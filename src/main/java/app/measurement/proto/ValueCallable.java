/*
 * Callable that picks one of a ValueSource's two values by type: type 0 returns a ValueResult
 * wrapping first, and any other type, 1 included, wraps second.
 */
package app.measurement.proto;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable
{
    public final int type;
    public final ValueSource source;

    public ValueCallable(ValueSource source, int i)
    {
        this.type = i;
        if (i != 1) {
            this.source = source;
            return;
        }
        this.source = source;
    }

    @Override
    public final Object call()
    {
        switch (type) {
            case 0:
                ValueSource source = this.source;
                return new ValueResult(source.first);
            default:
                ValueSource source2 = this.source;
                return new ValueResult(source2.second);
        }
    }
}
