/*
 * Builds a new SdkConfig with fixed arguments on every get call, so callers never share one.
 */
package app.ads;

public final class SdkConfigFactory implements ObjectFactory {
    @Override
    public final Object get() {
        return new SdkConfig(19, 20, 1008);
    }
}
