/* Stand-in for the shrunk marker type that generated builders take in their one-argument constructors. */
package markers;

public final class ConstructorMarker
{
    private ConstructorMarker()
    {
    }
}
