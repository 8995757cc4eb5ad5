/*
 * Same shape as BooleanCheck: one no-argument method returning a boolean.
 */
package app.measurement.proto;

public interface BooleanCheckAlt {
    boolean check();
}
