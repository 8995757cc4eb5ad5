/* Stand-in for an ads SDK internal (not in the tree): builds an ad-loader component for a context and ad unit. */
package app.ads;

import android.content.Context;

import java.util.Objects;

public class AdLoaderComponentBuilder {
    public Context context;
    public String adUnitId;
    public final InstanceSource provider;

    public AdLoaderComponentBuilder(InstanceSource provider) {
        this.provider = provider;
    }

    /** The component; context and ad unit must be set. */
    public AdLoaderComponentBuilder build() {
        Objects.requireNonNull(context);
        Objects.requireNonNull(adUnitId);
        return this;
    }
}
