/*
 * Immutable value of width, height, density and scale whose equals and hashCode agree, so two
 * specs match only when all four fields match.
 */
package app.ads;

public final class FrameSpec {
    public final int width;
    public final int height;
    public final int density;
    public final float scale;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof FrameSpec) {
            FrameSpec other = (FrameSpec) obj;
            return width == other.width &&
                   height == other.height &&
                   density == other.density &&
                   scale == other.scale;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts at 217 and folds in each field times 31; width 1, height 2, density 3
        // gives 209563 before scale is added.
        int hash = 217 + width;
        hash = hash * 31 + height;
        hash = hash * 31 + density;
        // -0.0f hashes as 0.0f, since equals holds them equal.
        return hash * 31 + Float.floatToRawIntBits(scale == 0 ? 0f : scale);
    }

    public FrameSpec(int width, int height, int density, float scale) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.scale = scale;
    }
}
