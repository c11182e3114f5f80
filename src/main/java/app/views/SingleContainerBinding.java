/*
 * Wraps one LinearLayout that serves both as the binding root and as the container, so both fields
 * always refer to the same view.
 */
package app.views;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleContainerBinding implements ViewBinding {

    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final LinearLayout container;

    public SingleContainerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
        this.container = linearLayout;
    }
}
