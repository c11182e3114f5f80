/*
 * Holds a caller-supplied ConstraintLayout root with a title text and one primary action button;
 * getRoot returns that root.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

public final class CardFooterBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final PrimaryButton actionButton;
    public final TextView titleText;
    /**
     * Takes the title before the button, the reverse of the field order, so check argument
     * positions when calling it.
     */
    public CardFooterBinding(ConstraintLayout rootView, TextView titleText, PrimaryButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
