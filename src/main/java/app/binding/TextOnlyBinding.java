package app.binding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A single text view shared by several layouts. layoutType records which layout it came from.
 */
public final class TextOnlyBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the view was bound from.
    public final int layoutType;

    public final TextView textView;

    /**
     * Any int is accepted for layoutType. Nothing here checks its range.
     */
    public TextOnlyBinding(final TextView textView, final int layoutType) {
        this.layoutType = layoutType;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return textView;
    }
}
