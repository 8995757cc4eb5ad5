/* Stand-in for an ads SDK internal (not in the tree): builds a request component from a state module and a listener. */
package app.ads;

import java.util.Objects;

public class ComponentBuilder {
    public RequestStateModule module;
    public RequestListener listener;
    private final RequestPipeline pipeline;

    public ComponentBuilder(RequestPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public ComponentBuilder build() {
        Objects.requireNonNull(module);
        return this;
    }

    /** The pipeline, bound to this component's module and listener. */
    public RequestPipeline getPipeline() {
        pipeline.component = this;
        return pipeline;
    }
}
