/* Stand-in for a shrunk Google ads-SDK internal: a signal's network info (connection type, cell type; 0 is unset). */
package com.google.android.gms.internal.ads;

import app.ads.NetworkSignalBuilder;

public class l1_2 implements qt.Message {
    public int connectionType;
    public int cellType;

    public static NetworkSignalBuilder nUH() {
        return new NetworkSignalBuilder();
    }

    public static void PRn(l1_2 message, int cellType) {
        message.cellType = cellType;
    }

    public boolean nuY() {
        return connectionType != 0;
    }

    public int prn() {
        return connectionType;
    }

    public boolean NuU() {
        return cellType != 0;
    }

    public int PrK() {
        return cellType;
    }

    @Override
    public l1_2 copy() {
        l1_2 copy = new l1_2();
        copy.connectionType = connectionType;
        copy.cellType = cellType;
        return copy;
    }
}
