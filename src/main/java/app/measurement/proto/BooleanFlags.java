/*
 * Restates BooleanConfig's two methods; LastModifiedFlag implements both through this interface.
 */
package app.measurement.proto;

public interface BooleanFlags extends BooleanConfig
{
    boolean isDefined();

    boolean isEnabled();
}
