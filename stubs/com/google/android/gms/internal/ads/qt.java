/*
 * Stand-in for a shrunk Google ads-SDK internal: a message builder. It writes into nuF; once it
 * has built (NuE), the next write first copies the message (aUM) so that a built message is not
 * changed.
 */
package com.google.android.gms.internal.ads;

public class qt<M extends qt.Message> {
    /** A message that can copy itself. */
    public interface Message {
        Message copy();
    }

    public boolean NuE;
    public M nuF;

    public qt(M message) {
        this.nuF = message;
    }

    @SuppressWarnings("unchecked")
    public void aUM() {
        nuF = (M) nuF.copy();
    }

    public M COR() {
        NuE = true;
        return nuF;
    }
}
