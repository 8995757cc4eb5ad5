/* Stand-in for a shrunk Play services task failure listener. */
package tasks;

public interface ResultCallback
{
    void onResult(Exception exception);
}
