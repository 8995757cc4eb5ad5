/*
 * Single-method source of a boolean, as implemented by SdkCollectionFlag.
 */
package app.measurement.proto;

public interface BooleanProvider
{
    boolean get();
}
