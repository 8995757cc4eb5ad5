/* Stand-in for a shrunk Play services task listener holder: the failure callback, set and read under its lock. */
package tasks;

public final class ResultHolder
{
    public final Object lock = new Object();
    public ResultCallback callback;

    public ResultHolder(ResultCallback callback)
    {
        this.callback = callback;
    }
}
