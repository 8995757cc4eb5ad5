/* Stand-in for a shrunk Google Play services internal: an account accessor, naming the signed-in account. */
package com.google.android.gms.common.internal;

public class AccountNameAccessor {
    public final String accountName;

    public AccountNameAccessor(String accountName) {
        this.accountName = accountName;
    }
}
