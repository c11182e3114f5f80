/*
 * Keeps the root private and returns it from getRoot as a View. The three text views and the
 * primary button are public fields.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

/**
 * Three text views and a primary button in a linear root.
 */
public final class TextButtonsBinding implements ViewBinding {
    /**
     * Typed View although only a LinearLayout can be passed. Cast the result of getRoot to reach
     * LinearLayout methods.
     */
    private final View rootView;
    public final PrimaryButton primaryButton;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    /**
     * The three TextView arguments share a type, so position alone decides which field each fills.
     * The button comes last.
     */
    public TextButtonsBinding(final LinearLayout rootView, final TextView firstTextView,
            final TextView secondTextView, final TextView thirdTextView, final PrimaryButton primaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
