package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps a single divider view inside a LinearLayout root.
 */
public final class SeparatorBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public SeparatorBinding(LinearLayout rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
