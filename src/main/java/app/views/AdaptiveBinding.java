/*
 * Holds ready references to the views of the adaptive sign-in screen, so code that drives the
 * screen reaches each view as a field instead of by an id lookup. Every reference is fixed once in
 * the constructor and never changes afterwards, and getRoot gives the scrolling root that holds
 * the rest.
 */
package app.views;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the adaptive sign-in screen (fragment_adaptive_authentication). */
public final class AdaptiveBinding implements ViewBinding {

    public final ScrollView root;
    public final LinearLayout backAndConfirmLayout;
    public final LinearLayout backAndNextLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button nextButton;
    public final Button signUpButton;
    public final LinearLayout externalMethodLayout;
    public final EditText externalPasswordField;
    public final FrameLayout contentFrame;
    public final LinearLayout methodsLayout;
    public final LinearLayout methodsList;
    public final LinearLayout topLayout;
    public final TextView newDeviceDetectedLabel;
    public final TextView subTitleView;
    public final TextView titleView;

    /**
     * Arguments are stored in the order given, so that order must match the fields: the four
     * Buttons, the six LinearLayouts and the three TextViews each share a type, and a swapped pair
     * still compiles but wires the wrong view.
     */
    public AdaptiveBinding(ScrollView root, LinearLayout backAndConfirmLayout, LinearLayout backAndNextLayout,
            Button cancelButton, Button confirmButton, Button nextButton, Button signUpButton,
            LinearLayout externalMethodLayout, EditText externalPasswordField, FrameLayout contentFrame,
            LinearLayout methodsLayout, LinearLayout methodsList, LinearLayout topLayout,
            TextView newDeviceDetectedLabel, TextView subTitleView, TextView titleView) {
        this.root = root;
        this.backAndConfirmLayout = backAndConfirmLayout;
        this.backAndNextLayout = backAndNextLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nextButton = nextButton;
        this.signUpButton = signUpButton;
        this.externalMethodLayout = externalMethodLayout;
        this.externalPasswordField = externalPasswordField;
        this.contentFrame = contentFrame;
        this.methodsLayout = methodsLayout;
        this.methodsList = methodsList;
        this.topLayout = topLayout;
        this.newDeviceDetectedLabel = newDeviceDetectedLabel;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    /**
     * Narrows the View that ViewBinding returns to ScrollView, so callers get the root with its
     * scrolling type and need no cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
