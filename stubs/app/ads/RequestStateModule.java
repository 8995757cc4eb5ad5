/* Stand-in for an ads SDK internal (not in the tree): gives a component the request state it was made with. */
package app.ads;

public class RequestStateModule {
    public final com.google.android.gms.internal.ads.SlotPair state;

    public RequestStateModule(com.google.android.gms.internal.ads.SlotPair state) {
        this.state = state;
    }
}
