/*
 * One-method boolean source, implemented by ClickIdentifierFlag to read its flag.
 */
package app.measurement.proto;

public interface FlagSource
{
    boolean get();
}
