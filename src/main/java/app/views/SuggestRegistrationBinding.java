/*
 * Holds ready references to the views of the registration suggestion screen, fixed once in the
 * constructor.
 */
package app.views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Views of the registration suggestion screen (fragment_suggest_registration). */
public final class SuggestRegistrationBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final Button noButton;
    public final Button neverAskButton;
    public final RelativeLayout contentLayout;
    public final LinearLayout methodsLayout;

    /**
     * noButton and neverAskButton share a type, as do rootView and contentLayout, so arguments
     * swapped within either pair still compile but bind the wrong view.
     */
    public SuggestRegistrationBinding(RelativeLayout rootView, Button noButton, Button neverAskButton,
            RelativeLayout contentLayout, LinearLayout methodsLayout) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.neverAskButton = neverAskButton;
        this.contentLayout = contentLayout;
        this.methodsLayout = methodsLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
