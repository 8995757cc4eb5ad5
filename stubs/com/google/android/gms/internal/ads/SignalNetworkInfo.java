/* Stand-in for a shrunk Google ads-SDK internal: a signal's network info (connection type, cell type; 0 is unset). */
package com.google.android.gms.internal.ads;

import app.ads.NetworkSignalBuilder;

public class SignalNetworkInfo implements MessageBuilder.Message {
    public int connectionType;
    public int cellType;

    public static NetworkSignalBuilder newBuilder() {
        return new NetworkSignalBuilder();
    }

    public static void setCellType(SignalNetworkInfo message, int cellType) {
        message.cellType = cellType;
    }

    public boolean hasConnectionType() {
        return connectionType != 0;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public boolean hasCellType() {
        return cellType != 0;
    }

    public int getCellType() {
        return cellType;
    }

    @Override
    public SignalNetworkInfo copy() {
        SignalNetworkInfo copy = new SignalNetworkInfo();
        copy.connectionType = connectionType;
        copy.cellType = cellType;
        return copy;
    }
}
