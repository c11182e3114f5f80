/*
 * Binds two LinearLayouts: the first is both the root and the left pane, and the second is the
 * right pane, so adding to leftPane adds to the root.
 */
package app.views;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoPaneBinding implements ViewBinding {

    public final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public final LinearLayout leftPane;

    public final LinearLayout rightPane;

    public TwoPaneBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.leftPane = linearLayout;
        this.rightPane = linearLayout2;
    }
}
