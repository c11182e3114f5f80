/*
 * Holds a LinearLayout root with three text views. The constructor stores them by position, and
 * getRoot returns the root typed as LinearLayout.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    /**
     * All three text arguments share a type, so argument order alone decides which field each
     * fills.
     */
    public ThreeTextRowBinding(final LinearLayout rootLayout, final TextView firstTextView,
            final TextView secondTextView, final TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
