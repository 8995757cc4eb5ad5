/*
 * Contract for a boolean setting that reports whether it is defined and enabled.
 */
package app.measurement.proto;

public interface BooleanConfig {
    boolean isDefined();

    boolean isEnabled();
}
