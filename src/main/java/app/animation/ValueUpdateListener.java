/*
 * Forwards each ValueAnimator frame to an AcknowledgeContinuation, passing the animated value and
 * a factor fixed at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final float factor;

    public final AcknowledgeContinuation target;

    public ValueUpdateListener(AcknowledgeContinuation target, float factor) {
        this.target = target;
        this.factor = factor;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator; any other animated value type throws
        // ClassCastException here.
        this.target.update(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.factor);
    }
}
