/*
 * A plain View that paints one circle with the stroke width and paint held by a RippleBackground.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.RippleBackground;

public final class RippleView extends View {
    public final RippleBackground background;

    public RippleView(RippleBackground rippleBackground, Context context) {
        super(context);
        this.background = rippleBackground;
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Uses integer division on the shorter side. A 101 by 200 view gives 50, so the circle is
        // centred at (50, 50) with radius 50 minus the stroke width.
        float min = Math.min(getWidth(), getHeight()) / 2;
        RippleBackground rippleBackground = this.background;
        canvas.drawCircle(min, min, min - rippleBackground.rippleStrokeWidth, rippleBackground.ripplePaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
