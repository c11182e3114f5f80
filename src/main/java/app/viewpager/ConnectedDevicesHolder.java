package app.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Moves the views of paged fragments into their page containers. */
public final class ConnectedDevicesHolder {

    /** Puts {@code view} as the only child of {@code container}, taking it out of any other parent first. */
    public static void addViewToContainer(View view, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
