/*
 * Starts an ad request by building a component from the factory and running that component's
 * request pipeline. Before the build, the request parameters and bundle go into the task's
 * SlotPair, and the listener is attached.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ComponentFactory;
import com.google.android.gms.internal.ads.SlotPair;
import com.google.android.gms.internal.ads.LoadedAd;

public final class ViewRequestTask extends BaseRequestTask<LoadedAd> {
    public final ComponentFactory builderFactory;
    public final SlotPair requestState;
    public final RequestListener listener;

    @Override
    public final AdFuture<LoadedAd> buildRequest(RequestParams params, Bundle bundle) {
        ComponentBuilder builder = this.builderFactory.requestBuilder();
        SlotPair state = this.requestState;
        // The SlotPair is this task's own instance, so each call overwrites the previous params
        // and bundle before the module is built from it.
        state.first = params;
        state.second = bundle;
        builder.module = new RequestStateModule(state);
        builder.listener = this.listener;
        RequestPipeline<LoadedAd> pipeline = builder.build().getPipeline();
        // Returns the pipeline's future for the request it has just created.
        return pipeline.execute(pipeline.createRequest());
    }

    public ViewRequestTask(ComponentFactory factory, SlotPair state, RequestListener requestListener) {
        this.builderFactory = factory;
        this.requestState = state;
        this.listener = requestListener;
    }
}
