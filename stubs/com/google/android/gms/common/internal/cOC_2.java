/* Stand-in for a shrunk Google Play services internal: a sign-in response: its result (NuE) and account accessor (prN). */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class cOC_2 {
    public final ConnectionResult NuE;
    private final AUF_2 accountAccessor;

    public cOC_2(ConnectionResult result, AUF_2 accountAccessor) {
        this.NuE = result;
        this.accountAccessor = accountAccessor;
    }

    public AUF_2 prN() {
        return accountAccessor;
    }
}
