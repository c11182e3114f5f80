package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code fragment_setup_tips_checklist}: the two containers, the setup tip text
 * and image, the divider and the warning text. {@code variant} is the number the creating adapter
 * passes for this layout.
 */
public final class CompositeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView setuptip;

    @NonNull
    public final ImageView setuptipsImage;

    @NonNull
    public final View view;

    @NonNull
    public final TextView warningText;

    public final int variant;

    public CompositeItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout1, @NonNull TextView setuptip, @NonNull ImageView setuptipsImage,
            @NonNull View view, @NonNull TextView warningText, int variant) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.setuptip = setuptip;
        this.setuptipsImage = setuptipsImage;
        this.view = view;
        this.warningText = warningText;
        this.variant = variant;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
