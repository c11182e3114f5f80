/*
 * Holds one tutorial page's views: a heading, an image and a sub-heading under a ConstraintLayout
 * root. It has no inflate or bind of its own.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code home_awareness_tutorial_view_pager_item}: a heading, an image and a
 * sub-heading.
 */
public final class TutorialPagerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView subHeading;

    /**
     * Stores the given views as passed; whoever builds the page must find them first.
     */
    public TutorialPagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
            @NonNull ImageView img, @NonNull TextView subHeading) {
        this.rootView = rootView;
        this.heading = heading;
        this.img = img;
        this.subHeading = subHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
