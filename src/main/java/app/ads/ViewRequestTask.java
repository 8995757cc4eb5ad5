package app.ads;

import android.os.Bundle;

import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.tf;

public final class ViewRequestTask extends BaseRequestTask<tf> {
    public final je builderFactory;
    public final qg requestState;
    public final RequestListener listener;

    @Override
    public final AdFuture<tf> buildRequest(RequestParams params, Bundle bundle) {
        ComponentBuilder builder = this.builderFactory.NuE();
        // requestState is shared and changed in place, so each call replaces the previous params
        // and bundle.
        qg state = this.requestState;
        state.NuE = params;
        state.nUR = bundle;
        builder.module = new RequestStateModule(state);
        builder.listener = this.listener;
        RequestPipeline<tf> pipeline = builder.build().getPipeline();
        // The future returned is the pipeline's result for the request it created.
        return pipeline.execute(pipeline.createRequest());
    }

    public ViewRequestTask(je factory, qg state, RequestListener requestListener) {
        this.builderFactory = factory;
        this.requestState = state;
        this.listener = requestListener;
    }
}
