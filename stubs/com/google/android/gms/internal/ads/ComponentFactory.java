/*
 * Stand-in for a shrunk Google ads-SDK internal: the component factory that starts builders for ad
 * loaders (answered by the given source) and for request pipelines (the given pipeline).
 */
package com.google.android.gms.internal.ads;

import app.ads.AdLoaderComponentBuilder;
import app.ads.ComponentBuilder;
import app.ads.InstanceSource;
import app.ads.RequestPipeline;

public class ComponentFactory {
    private final InstanceSource loaders;
    private final RequestPipeline pipeline;

    public ComponentFactory(InstanceSource loaders, RequestPipeline pipeline) {
        this.loaders = loaders;
        this.pipeline = pipeline;
    }

    public AdLoaderComponentBuilder adLoaderBuilder() {
        return new AdLoaderComponentBuilder(loaders);
    }

    public ComponentBuilder requestBuilder() {
        return new ComponentBuilder(pipeline);
    }
}
