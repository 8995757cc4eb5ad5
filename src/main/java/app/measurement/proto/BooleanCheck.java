/*
 * One-method interface for a no-argument test that yields a boolean.
 */
package app.measurement.proto;

public interface BooleanCheck {
    boolean check();
}
