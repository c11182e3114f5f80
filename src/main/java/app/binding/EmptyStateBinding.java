package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of a card with a header, a description, two buttons and an icon. One class serves two
 * layouts: variant 0 is the confirmation dialog (close icon), variant 1 the awareness card on the
 * dashboard (header icon).
 */
public final class EmptyStateBinding implements ViewBinding {
    // Selects which layout the fields belong to
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SecondaryButton btnNegativeButton;

    @NonNull
    public final PrimaryButton btnPositiveButton;

    @NonNull
    public final ImageView imgCloseScreen;

    @NonNull
    public final TextView tvDescriptiontext;

    @NonNull
    public final TextView tvHeadertext;

    public EmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull SecondaryButton btnNegativeButton,
            @NonNull PrimaryButton btnPositiveButton,
            @NonNull ImageView imgCloseScreen,
            @NonNull TextView tvDescriptiontext,
            @NonNull TextView tvHeadertext,
            int variant) {
        this.rootView = rootView;
        this.btnNegativeButton = btnNegativeButton;
        this.btnPositiveButton = btnPositiveButton;
        this.imgCloseScreen = imgCloseScreen;
        this.tvDescriptiontext = tvDescriptiontext;
        this.tvHeadertext = tvHeadertext;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The card's icon (imgHeaderIcon in the home awareness card). */
    public ImageView getIcon() {
        return imgCloseScreen;
    }

    public TextView getTitle() {
        return tvHeadertext;
    }

    public TextView getTvSubtitle() {
        return tvDescriptiontext;
    }

    public PrimaryButton getPrimaryButton() {
        return btnPositiveButton;
    }

    public SecondaryButton getSecondaryButton() {
        return btnNegativeButton;
    }
}
