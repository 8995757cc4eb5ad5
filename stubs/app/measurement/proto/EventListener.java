/* Stand-in for the shrunk listener of measurement events a client registers. */
package app.measurement.proto;

public interface EventListener
{
}
