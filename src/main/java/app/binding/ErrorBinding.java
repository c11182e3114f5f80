/*
 * Groups views a caller has already found into one object, with the ConstraintLayout as the root
 * that getRoot returns. Nothing here inflates or searches a layout, so the constructor stores each
 * view as given, with no checks.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

/** The views of layout_error: the actions row, the message, the title and the okay button. */
public final class ErrorBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout actions;
    public final AppCompatTextView errorMessage;
    public final AppCompatTextView errorTitle;
    public final PrimaryButton okay;

    public ErrorBinding(ConstraintLayout rootView, LinearLayout actions, AppCompatTextView errorMessage,
            AppCompatTextView errorTitle, PrimaryButton okay) {
        this.rootView = rootView;
        this.actions = actions;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.okay = okay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
