/* Stand-in for the shrunk value type ConcatStringIterator yields: one string, compared by value. */
package app.measurement.proto;

public final class StoryViewHolder
{
    public final String value;

    public StoryViewHolder(String value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof StoryViewHolder && value.equals(((StoryViewHolder) other).value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public String toString()
    {
        return value;
    }
}
