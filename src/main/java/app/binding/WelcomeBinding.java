package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_welcome} that the welcome screen uses: its two buttons, the
 * set-up-later link and the title.
 */
public final class WelcomeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton closeButton;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.SecondaryButton btnHowItWorks;

    @NonNull
    public final android.widget.TextView setupLater;

    @NonNull
    public final android.widget.TextView title;

    public WelcomeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton closeButton,
            @NonNull com.pelvatix.homeapp.common.utils.SecondaryButton btnHowItWorks,
            @NonNull android.widget.TextView setupLater,
            @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.btnHowItWorks = btnHowItWorks;
        this.setupLater = setupLater;
        this.title = title;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 15 looks up the views. */
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return (WelcomeBinding) new BindingFactory(15).invoke(inflater);
    }
}
