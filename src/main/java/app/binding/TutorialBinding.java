/*
 * Collects the views of the awareness tutorial: a ViewPager2 of pages, previous and next text
 * views, a close icon, an indicator RecyclerView inside its own LinearLayout, and the set-up
 * button. inflate builds fragment_home_awareness_tutorial and passes the root to bind. bind finds
 * the seven views in order and fails on the first absent one. The four getters at the end hand the
 * page-change code the pager, the two navigation texts and the set-up button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_home_awareness_tutorial}, looked up by id; a missing required view fails the binding.
 */
public final class TutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView indicatorView;

    @NonNull
    public final LinearLayout indicatorViewLayout;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView previous;

    @NonNull
    public final PrimaryButton setupButton;

    @NonNull
    public final ViewPager2 tutorialViewPager;

    /**
     * Only stores references; bind does all lookup and checking before this runs.
     */
    public TutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull RecyclerView indicatorView,
            @NonNull LinearLayout indicatorViewLayout,
            @NonNull TextView next,
            @NonNull TextView previous,
            @NonNull PrimaryButton setupButton,
            @NonNull ViewPager2 tutorialViewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.indicatorView = indicatorView;
        this.indicatorViewLayout = indicatorViewLayout;
        this.next = next;
        this.previous = previous;
        this.setupButton = setupButton;
        this.tutorialViewPager = tutorialViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the layout params fit the parent. The view
        // is added next only when asked, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_home_awareness_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // The search order is close button, indicator view, its layout, next, previous, set-up
        // button, pager. For example, if both next and setupButton are missing, the break happens
        // at next and only next is reported.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            RecyclerView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.indicator_view_layout;
            LinearLayout indicatorViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorViewLayout == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            TextView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.setupButton;
            PrimaryButton setupButton = ViewBindings.findChildViewById(rootView, id);
            if (setupButton == null) {
                break missingId;
            }

            id = R.id.tutorialViewPager;
            ViewPager2 tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tutorialViewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new TutorialBinding((ConstraintLayout) rootView, closeButton, indicatorView, indicatorViewLayout, next, previous, setupButton, tutorialViewPager);
        }
        // Turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The tutorial's views under the names the page-change callback uses.
    public TextView getBtnPrevious() {
        // Returns the same object as the previous field, so changes made through either name reach
        // one view.
        return previous;
    }

    public TextView getBtnNext() {
        return next;
    }

    public ViewPager2 getViewPager() {
        return tutorialViewPager;
    }

    /** What the last page shows: the set-up button. */
    public PrimaryButton getTutorialCompletedContent() {
        return setupButton;
    }
}
