/*
 * Keeps the root private and exposes it only through getRoot, typed as View. The four text views
 * are public fields.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Four text views in a linear root, bound by argument position.
 */
public final class QuadTextBinding implements ViewBinding {
    /**
     * Typed View although the constructor accepts only a LinearLayout. Callers needing
     * LinearLayout methods must cast the result of getRoot.
     */
    private final View rootView;
    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public QuadTextBinding(final LinearLayout rootView, final TextView firstTextView, final TextView secondTextView,
            final TextView thirdTextView, final TextView fourthTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
