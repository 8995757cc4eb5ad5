/* Stand-in for the analytics SDK's clock (missing from the first commit): wall-clock time. */
package app.measurement;

public class Clock
{
    public long Aux()
    {
        return System.currentTimeMillis();
    }

    public long currentTimeMillis()
    {
        return Aux();
    }
}
