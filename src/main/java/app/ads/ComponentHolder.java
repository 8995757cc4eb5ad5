/*
 * Holds one AdComponent, created with the holder and never replaced because the field is final.
 */
package app.ads;

public final class ComponentHolder {
    public final AdComponent component = new AdComponent();
}
