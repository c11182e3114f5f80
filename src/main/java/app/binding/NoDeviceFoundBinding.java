/*
 * Holds typed references to the no-device-found screen's root, its two alternative layouts and its
 * seven buttons and links, split across two view types. This class has no bind method. inflate
 * hands the inflater to a factory object and casts what comes back, and the constructor only
 * stores the references it is given.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_no_device_found} that the screen uses: the two alternative
 * layouts and its seven links and buttons (compatible devices, two FAQ links, the shop link, two
 * ways to finish setup, and try again).
 */
public final class NoDeviceFoundBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton option5Button;

    @NonNull
    public final android.widget.TextView option1Button;

    @NonNull
    public final android.widget.TextView option2Button;

    @NonNull
    public final android.widget.TextView option3Button;

    /**
     * Both alternative layouts are held at once; nothing here chooses which one is shown, so that
     * is left to the caller.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundRegularLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundSecondaryLayout;

    @NonNull
    public final android.widget.TextView option6Button;

    @NonNull
    public final android.widget.TextView option4Button;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton option7Button;

    /**
     * Arguments must be matched by name, not by type or number. option5Button and option7Button
     * are PrimaryButtons while the other five options are TextViews, and the parameter order does
     * not follow the numbering. Swapping two same-typed arguments still compiles but binds the
     * wrong view.
     */
    public NoDeviceFoundBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton option5Button,
            @NonNull android.widget.TextView option1Button,
            @NonNull android.widget.TextView option2Button,
            @NonNull android.widget.TextView option3Button,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundRegularLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout noDevicesFoundSecondaryLayout,
            @NonNull android.widget.TextView option6Button,
            @NonNull android.widget.TextView option4Button,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton option7Button) {
        this.rootView = rootView;
        this.option5Button = option5Button;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
        this.noDevicesFoundRegularLayout = noDevicesFoundRegularLayout;
        this.noDevicesFoundSecondaryLayout = noDevicesFoundSecondaryLayout;
        this.option6Button = option6Button;
        this.option4Button = option4Button;
        this.option7Button = option7Button;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 8 looks up the views. */
    @NonNull
    public static NoDeviceFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // The factory's result is cast to this type, so if factory variant 8 builds any other
        // binding, this throws ClassCastException.
        return (NoDeviceFoundBinding) new BindingFactory(8).invoke(inflater);
    }
}
