/*
 * Holds a value snapshot of a ZoomState. copyOf reads a live state's four values once, and the
 * result then compares, hashes and prints by those values alone. Fields are compared by their
 * float bit patterns, so equality is exact and has no tolerance.
 */
package app.camera2;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio,
                              float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * Constructor order is zoom, max, min, linear, so the four values are read in that order.
     */
    public static ImmutableZoomState copyOf(ZoomState zoomState) {
        return new ImmutableZoomState(zoomState.getZoomRatio(), zoomState.getMaxZoomRatio(), zoomState.getMinZoomRatio(),
                zoomState.getLinearZoom());
    }

    // Max zoom ratio
    @Override
    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    // Zoom ratio
    @Override
    public final float getZoomRatio() {
        return zoomRatio;
    }

    // Min zoom ratio
    @Override
    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check skips the field comparisons when both references are the same object.
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableZoomState) {
            ImmutableZoomState that = (ImmutableZoomState) o;
            // Unlike ==, floatToIntBits makes NaN equal to NaN and tells 0.0f apart from -0.0f,
            // which keeps equals consistent with hashCode for every float value.
            return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(that.zoomRatio)
                    && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio)
                    && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(that.minZoomRatio)
                    && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(that.linearZoom);
        }
        // Any other ZoomState implementation is unequal, even when it holds the same four values.
        return false;
    }

    @Override
    public final int hashCode() {
        // For each field in declaration order, this XORs in the field's bits and multiplies by
        // 1000003 between fields; int overflow simply wraps. With all four fields at 0.0f, whose
        // bits are 0, the result is 1000003 to the fourth power, wrapped to 32 bits.
        int h = 1000003;
        h ^= Float.floatToIntBits(zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(linearZoom);
        return h;
    }

    @Override
    public final String toString() {
        // Java's default float formatting applies here, so NaN and infinities print as NaN and
        // Infinity.
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio="
                + minZoomRatio + ", linearZoom=" + linearZoom + "}";
    }
}
