/*
 * Groups several card layouts under one ViewBinding with a root, two generic view slots and a
 * TextView, tagged by variant. The bind methods look up required IDs in order, throwing a
 * NullPointerException that names the first missing one, and call one of two five-argument
 * constructors. Which of the two Java chooses depends on the static argument types, and the two
 * store their middle arguments in different slots. getRoot returns the root uncast, while the
 * typed getters cast regardless of variant.
 */
package app.binding.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import androidx.viewbinding.ViewBinding;

public final class FeatureCardBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final TextView textView;

    /**
     * The first parameter becomes the root; the second goes to firstView and the third to
     * secondView.
     */
    public FeatureCardBinding(ViewGroup firstView, View secondView, View container, TextView textView, int variant) {
        this.variant = variant;
        this.rootView = firstView;
        this.firstView = secondView;
        this.secondView = container;
        this.textView = textView;
    }

    /**
     * Here the TextView argument goes to textView and the last view goes to secondView.
     */
    public FeatureCardBinding(ViewGroup rootView, View firstView, TextView secondView,
                              View thirdView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.textView = secondView;
        this.secondView = thirdView;
    }

    /**
     * Variant 5: the LinearLayout argument named imageView goes to secondView and drawerImage goes
     * to firstView.
     */
    public FeatureCardBinding(LinearLayout root, LinearLayout imageView, TextView text, TextView drawerImage) {
        this.variant = 5;
        this.secondView = imageView;
        this.rootView = root;
        this.textView = text;
        this.firstView = drawerImage;
    }

    public static FeatureCardBinding bindFeature(View rootView) {
        // The cast comes before any lookup, so a wrong root type fails before a missing ID is
        // reported.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int idx = R.id.textviewFeatureDescription;
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textviewFeatureDescription);
        if (textView != null) {
            idx = R.id.textviewMoreAboutFeature;
            TextView secondView = ViewBindings.findChildViewById(rootView, R.id.textviewMoreAboutFeature);
            if (secondView != null) {
                // The (View) cast on the last argument rules out the other constructor, whose last
                // parameter is TextView, so firstView is the root, textView the description and
                // secondView the more-about text.
                return new FeatureCardBinding((ViewGroup) root, (View) root, textView, (View) secondView, 3);
            }
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FeatureCardBinding bindCard(View rootView) {
        int idx = R.id.cardContainer;
        ConstraintLayout firstView = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
        if (firstView != null) {
            CardView root = (CardView) rootView;
            idx = R.id.tvCardText;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.tvCardText);
            if (textView != null) {
                // Resolves to the first constructor, so firstView is cardContainer and secondView
                // is the CardView root again.
                return new FeatureCardBinding(root, firstView, root, textView, 4);
            }
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FeatureCardBinding bindUnassigned(View rootView) {
        int idx = R.id.numberOfDevicesTextView;
        AppCompatTextView firstView = ViewBindings.findChildViewById(rootView, R.id.numberOfDevicesTextView);
        if (firstView != null) {
            idx = R.id.tvUnassignedDevicesTitle;
            TextView secondView = ViewBindings.findChildViewById(rootView, R.id.tvUnassignedDevicesTitle);
            if (secondView != null) {
                idx = R.id.unassignedDevicesRecyclerView;
                RecyclerView thirdView = ViewBindings.findChildViewById(rootView, R.id.unassignedDevicesRecyclerView);
                if (thirdView != null) {
                    // As in bindFeature, the (View) cast picks the second constructor: the count
                    // text goes to firstView, the title to textView and the list to secondView.
                    return new FeatureCardBinding((CardView) rootView, firstView, secondView, (View) thirdView, 6);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Identical cast in every branch; variants 4 and 6 have CardView roots and variant 5 a
     * LinearLayout, so it throws for them.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Throws ClassCastException for variant 3, whose root is a ConstraintLayout.
     */
    public final CardView getCardRoot() {
        switch (this.variant) {
            case 4:
                return (CardView) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /** The unassigned-devices card (variant 6): its count text. */
    public View getTvTip() {
        return firstView;
    }

    /** The unassigned-devices card (variant 6): its list. */
    public View getScrollView() {
        return secondView;
    }
}
