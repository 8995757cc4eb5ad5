/* Stand-in for the shrunk marker type that ConfigBuilder's constructor takes. */
package common;

public interface Marker
{
}
