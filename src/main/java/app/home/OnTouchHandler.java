package app.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener whose behaviour depends on kind. Kinds 0 and 1 consume every event. Any other
 * kind stops the parent from intercepting the gesture and leaves the event to the view.
 */
public final class OnTouchHandler implements View.OnTouchListener {
    public final int kind;

    public OnTouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                {
                    // Reads the static touchFlag without using it, then consumes the event.
                    int touchFlag = HomeActivity.touchFlag;
                    return true;
                }
            case 1:
                return true;
            default:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 255 keeps the action code, and 1 is MotionEvent.ACTION_UP, so the
                // parent may intercept again once the finger lifts.
                if ((event.getAction() & 255) == 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the event to the view's own handling.
                return false;
        }
    }
}
