/*
 * Scales a bottom-anchored container as a back gesture progresses and builds the animation that
 * returns it to full size. applyBottomProgress shrinks the view toward its bottom edge by at most
 * the two dimension-resource distances. It also rescales the children so their content keeps its
 * proportions, and createRestoreAnimation sets every scale it touched back to 1.
 */
package backprogress;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.homeapp.R;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.google.android.material.animation.AnimationUtils;

public final class BottomContainerBackAnimator extends BackAnimationBase {

    public final float maxScaleXDistance;

    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * Children are read when the set is built, so a child added later is not restored. The parent
     * and child animators all run together.
     */
    public final AnimatorSet createRestoreAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }

    /**
     * Does nothing while the view is unmeasured, which avoids dividing by zero. Example: a width
     * of 400 px with a 48 px X distance gives a ratio of 0.12, so at interpolation 0.5 scaleX is
     * 0.94.
     */
    public final void applyBottomProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float maxScaleXRatio = this.maxScaleXDistance / width;
        float maxScaleYRatio = this.maxScaleYDistance / height;
        float scaleXShrink = AnimationUtils.lerp(0.0f, maxScaleXRatio, interpolation);
        float scaleYShrink = AnimationUtils.lerp(0.0f, maxScaleYRatio, interpolation);
        float scaleX = 1.0f - scaleXShrink;
        float scaleY = 1.0f - scaleYShrink;
        view.setScaleX(scaleX);
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // This pivot is the parent's top edge in child coordinates. Child scaleY is
                // scaleX/scaleY, so the child's net vertical scale equals scaleX: with scaleX 0.88
                // and scaleY 0.97, child scaleY is about 0.907, and 0.907 × 0.97 ≈ 0.88.
                childAt.setPivotY(-childAt.getTop());
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }
}
