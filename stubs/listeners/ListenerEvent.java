/* Stand-in for a shrunk event handed to a held Listener (only its type: no caller reads it). */
package listeners;

public final class ListenerEvent
{
}
