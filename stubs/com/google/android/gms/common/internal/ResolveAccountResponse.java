/* Stand-in for a shrunk Google Play services internal: a sign-in response: its connection result and account accessor. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    private final AccountNameAccessor accountAccessor;

    public ResolveAccountResponse(ConnectionResult result, AccountNameAccessor accountAccessor) {
        this.connectionResult = result;
        this.accountAccessor = accountAccessor;
    }

    public AccountNameAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
