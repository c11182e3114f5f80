package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The sub-account screen: its content ({@code firstIcon}) with the open-TV-app and sign-out
 * buttons and, above it, the progress container ({@code secondaryLayout}) that its loading view
 * shows.
 */
public final class ActivitySubAccountBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final ConstraintLayout secondaryLayout;

    public final ConstraintLayout firstIcon;

    public final PrimaryButton openTvAppButton;

    public final SecondaryButton signOutButton;

    public ActivitySubAccountBinding(final FrameLayout rootLayout, final ConstraintLayout secondaryLayout, final ConstraintLayout firstIcon, final PrimaryButton openTvAppButton, final SecondaryButton signOutButton) {
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
        this.firstIcon = firstIcon;
        this.openTvAppButton = openTvAppButton;
        this.signOutButton = signOutButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the sub-account layout without a parent and binds its two containers and buttons. */
    public static ActivitySubAccountBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.pelvatix.homeapp.R.layout.activity_sub_account, null, false);
        return new ActivitySubAccountBinding((FrameLayout) root, root.findViewById(com.pelvatix.homeapp.R.id.secondaryLayout), root.findViewById(com.pelvatix.homeapp.R.id.firstIcon),
                root.findViewById(com.pelvatix.homeapp.R.id.openTvAppButton), root.findViewById(com.pelvatix.homeapp.R.id.signOutButton));
    }
}
