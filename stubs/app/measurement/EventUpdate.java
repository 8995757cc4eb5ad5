/* Stand-in for the analytics SDK's filter result for one event (missing from the first commit): what FilterState records for a filter index. */
package app.measurement;

public final class EventUpdate
{
    private final int index;
    public final Boolean seen;
    public final Boolean result;
    public final Long timestamp;
    public final Long value;
    private final boolean resetValues;
    private final boolean clearPrevious;

    public EventUpdate(int index, Boolean seen, Boolean result, Long timestamp, Long value, boolean resetValues, boolean clearPrevious)
    {
        this.index = index;
        this.seen = seen;
        this.result = result;
        this.timestamp = timestamp;
        this.value = value;
        this.resetValues = resetValues;
        this.clearPrevious = clearPrevious;
    }

    public int index()
    {
        return index;
    }

    public boolean resetValues()
    {
        return resetValues;
    }

    public boolean clearPrevious()
    {
        return clearPrevious;
    }
}
