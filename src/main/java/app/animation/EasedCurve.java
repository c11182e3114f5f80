/*
 * Supplies a curve whose evaluate passes its first argument to Lerp.interpolate with fixed bounds
 * 0.4 and 1.0.
 */
package app.animation;

import app.config.RemoteConfigApi;
import app.math.Lerp;

public final class EasedCurve extends RemoteConfigApi {
    @Override // app.config.RemoteConfigApi
    public final float evaluate(float f, float f2) {
        return Lerp.interpolate(0.4f, 1.0f, f);
    }
}
