/*
 * Exposes one shared ObjectFactory, an SdkConfigFactory, as a static constant.
 */
package app.ads;

public final class FactoryHolder {
    public static final ObjectFactory factory = new SdkConfigFactory();
}
