/*
 * Base for back-gesture animators. It binds to one view and reads an easing curve and three
 * durations from that view's theme once, in the constructor, for subclasses to use.
 */
package backprogress;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import com.pelvatix.homeapp.R;

import androidx.activity.BackEventCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import com.google.android.material.motion.MotionUtils;

public abstract class BackAnimationBase {
    public BackEventCompat lastEvent;

    public final int durationShort2;

    public final int durationMedium2;

    public final int durationShort3;
    public final TimeInterpolator interpolator;
    public final View view;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Each resolve call returns the theme attribute when it is set and otherwise the given
        // fallback: a decelerating path curve, and 300, 150 and 100 ms.
        this.interpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
        this.durationMedium2 = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
        this.durationShort3 = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
        this.durationShort2 = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }
}
