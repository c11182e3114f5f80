/*
 * Scales a container attached to the left or right edge as a back gesture progresses.
 * applySideProgress widens or narrows the view around its attached edge and shrinks it vertically.
 * It then counter-scales each child so the child's content is scaled uniformly.
 */
package backprogress;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.homeapp.R;


import com.google.android.material.animation.AnimationUtils;

public final class SideContainerBackAnimator extends BackAnimationBase {

    public final float maxScaleXDistanceShrink;

    public final float maxScaleXDistanceGrow;

    public final float maxScaleYDistance;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistanceShrink = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXDistanceGrow = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applySideProgress(float progress, int gravity, boolean swipeFromLeft) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        boolean grow = true;
        // Start and end are resolved against the layout direction. Only LEFT has both low bits
        // set, so CENTER_HORIZONTAL (1) and RIGHT (5) both count as right-aligned.
        boolean alignedLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The container grows when the swipe starts from the edge it is attached to, otherwise it shrinks.
        if (swipeFromLeft != alignedLeft) {
            grow = false;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float widthValue = width;
        // Unmeasured views are skipped so that the ratios never divide by zero.
        if (widthValue <= 0.0f || height <= 0) {
            return;
        }
        float heightValue = height;
        float shrinkRatio = this.maxScaleXDistanceShrink / widthValue;
        float growRatio = this.maxScaleXDistanceGrow / widthValue;
        float scaleYRatio = this.maxScaleYDistance / heightValue;
        view.setPivotX(alignedLeft ? 0.0f : widthValue);
        // Example: a width of 300 px and a 24 px grow distance give 0.08, so at interpolation 0.5
        // scaleX is 1.04. When shrinking, the delta is negative instead.
        float scaleXDelta = AnimationUtils.lerp(0.0f, grow ? growRatio : -shrinkRatio, interpolation);
        float scaleX = scaleXDelta + 1.0f;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - AnimationUtils.lerp(0.0f, scaleYRatio, interpolation);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childAt = viewGroup.getChildAt(index);
                float childPivotX;
                if (alignedLeft) {
                    // Both branches put the pivot at the container's far edge in child
                    // coordinates, because width − right + childWidth equals width − left.
                    childPivotX = (width - childAt.getRight()) + childAt.getWidth();
                } else {
                    childPivotX = -childAt.getLeft();
                }
                childAt.setPivotX(childPivotX);
                childAt.setPivotY(-childAt.getTop());
                // When growing, the child shrinks by the same delta, for a net (1+d)(1−d) ≈ 1.
                // childScaleY makes the net vertical scale equal the net horizontal one: with d
                // 0.04 and scaleY 0.98, the child scales are 0.96 and about 1.019, and both nets
                // come to about 0.998.
                float childScaleX = grow ? 1.0f - scaleXDelta : 1.0f;
                float childScaleY = scaleY != 0.0f ? (scaleX / scaleY) * childScaleX : 1.0f;
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
        }
    }
}
