/* Stand-in for a shrunk Google Play services internal: an account accessor, naming the signed-in account. */
package com.google.android.gms.common.internal;

public class AUF_2 {
    public final String accountName;

    public AUF_2(String accountName) {
        this.accountName = accountName;
    }
}
