/*
 * Inflates the rounded bottom sheet's frame detached from any parent and keeps its LinearLayout
 * root and one child view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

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

    /** Inflates the rounded bottom sheet's frame; its drag handle is the divider. */
    public static SeparatorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_rounded_bottomsheet, null, false);
        // findChildViewById returns null if dragHandle is absent, leaving divider null; a root
        // that is not a LinearLayout throws ClassCastException.
        return new SeparatorBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.dragHandle));
    }
}
