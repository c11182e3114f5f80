/*
 * Holds a ConstraintLayout root with a text view and two switches. The constructor stores each
 * view once, and getRoot returns the root.
 */
package app.binding;

import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchesBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final Switch firstSwitch;

    public final TextView textView;

    public final Switch secondSwitch;

    /**
     * The two Switch arguments share a type, so only their position decides which becomes
     * firstSwitch and which secondSwitch.
     */
    public SwitchesBinding(final ConstraintLayout rootLayout, final TextView textView, final Switch firstSwitch,
            final Switch secondSwitch) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
