/* Stand-in for the shrunk marker type that ConfigSectionBuilder's constructor takes. */
package common;

public interface Marker
{
}
