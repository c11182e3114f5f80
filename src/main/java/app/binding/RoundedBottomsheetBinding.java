package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of layout {@code layout_rounded_bottomsheet}: the sheet and its drag handle.
 */
public final class RoundedBottomsheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final View dragHandle;

    public RoundedBottomsheetBinding(LinearLayout rootView, View dragHandle) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
