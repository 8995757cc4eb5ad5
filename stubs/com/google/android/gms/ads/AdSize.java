/* Stand-in for the Google Mobile Ads SDK: a banner size in dp. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    public AdSize(int width, int height) {
        // The width is not kept, unlike the real AdSize.
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
