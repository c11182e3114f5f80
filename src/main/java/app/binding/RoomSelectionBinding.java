/*
 * Keeps references to the room-selection screen's views for a fragment to use. The constructor
 * only stores them, and the one inflate entry point hands the layout work to BindingFactory.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding2.BindingFactory;

/**
 * The views of layout {@code fragment_home_awareness_room_selection}: the continue button, the
 * animated-display switch, the list of rooms, the sub-heading and the add-device link.
 */
public final class RoomSelectionBinding implements ViewBinding {
    /**
     * Returned by getRoot; the five other fields are views inside this root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton actionButton;

    @NonNull
    public final android.widget.Switch pauseInternetSwitch;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView rsSubHeaderTitle;

    @NonNull
    public final android.widget.TextView secondaryActionButton;

    /**
     * Assigns each argument to its field without lookups or null checks; whatever builds this
     * binding has to pass views from one inflated layout.
     */
    public RoomSelectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton actionButton,
            @NonNull android.widget.Switch pauseInternetSwitch,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull android.widget.TextView rsSubHeaderTitle,
            @NonNull android.widget.TextView secondaryActionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.pauseInternetSwitch = pauseInternetSwitch;
        this.recyclerView = recyclerView;
        this.rsSubHeaderTitle = rsSubHeaderTitle;
        this.secondaryActionButton = secondaryActionButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout without a parent; {@link BindingFactory} variant 9 looks up the views. */
    @NonNull
    public static RoomSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast assumes the factory returns a RoomSelectionBinding for this argument; any other
        // type throws ClassCastException. No parent or attach flag can be passed, so the root
        // comes back detached.
        return (RoomSelectionBinding) new BindingFactory(9).invoke(inflater);
    }
}
