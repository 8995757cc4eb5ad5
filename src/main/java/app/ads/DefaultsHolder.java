/*
 * Holds one shared Defaults instance, created with argument 0, as a static constant.
 */
package app.ads;

public final class DefaultsHolder {
    public static final Defaults defaults = new Defaults(0);
}
