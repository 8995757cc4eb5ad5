/*
 * Stand-in for an ads SDK internal (not in the tree): the ad-request pipeline. A request is made
 * from the bound component's request state; running it is left to the subclass (ad services are
 * not rebuilt).
 */
package app.ads;

public abstract class RequestPipeline<T> {
    public ComponentBuilder component;

    /** The request for the component's current state: its params and extras. */
    public Object createRequest() {
        return new ValuePair(component.module.state.first, component.module.state.second);
    }

    public abstract AdFuture<T> execute(Object request);
}
