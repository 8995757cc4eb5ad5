/* Stand-in for Play Core's asset delivery (not served here): the state of an asset pack, its name and status. */
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    private final String name;
    private final int status;

    /**
     * Unlike Play Core, where AssetPackState is abstract and the library supplies its instances,
     * this stub is built directly from a name and status.
     */
    public AssetPackState(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }
}
