/*
 * Holds a root ConstraintLayout with one text view and one primary button, set once through the
 * constructor and exposed as public final fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;
    public final PrimaryButton primaryButton;

    public ConstraintTextButtonBinding(ConstraintLayout constraintLayout, TextView textView, PrimaryButton primaryButton) {
        this.rootView = constraintLayout;
        this.textView = textView;
        this.primaryButton = primaryButton;
    }

    // The names the fragment uses for these views.
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view as getRootLayout, so either accessor can be used.
        return rootView;
    }
}
