package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The sub-account screen: its content ({@code firstIcon}) and, above it, the progress container
 * ({@code secondaryLayout}) that its loading view shows.
 */
public final class ActivitySubAccountBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final ConstraintLayout secondaryLayout;

    public final ConstraintLayout firstIcon;

    public ActivitySubAccountBinding(final FrameLayout rootLayout, final ConstraintLayout secondaryLayout, final ConstraintLayout firstIcon) {
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
        this.firstIcon = firstIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the sub-account layout without a parent and binds its two containers. */
    public static ActivitySubAccountBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.pelvatix.homeapp.R.layout.activity_sub_account, null, false);
        return new ActivitySubAccountBinding((FrameLayout) root, root.findViewById(com.pelvatix.homeapp.R.id.secondaryLayout), root.findViewById(com.pelvatix.homeapp.R.id.firstIcon));
    }
}
