/*
 * Inflates one row of a device list inside a RecyclerView and binds its add-or-remove button, type
 * icon and two texts. inflate looks the children up one at a time, noting the id it is about to
 * try, and throws naming that id if any is missing. Otherwise it returns a binding whose
 * itemContainer is the row's root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

public final class PcDeviceItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;

    public final SecondaryButton actionButton;
    public final ImageView iconView;
    public final ConstraintLayout itemContainer;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Takes the same six views as the second constructor in another order; Java tells the two
     * apart only by the parameter types at each position.
     */
    public PcDeviceItemBinding(ConstraintLayout rootView,
                               TextView titleText,
                               ImageView iconView,
                               TextView subtitleText,
                               ConstraintLayout itemContainer,
                               SecondaryButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.itemContainer = itemContainer;
        this.actionButton = actionButton;
    }

    /**
     * The order inflate uses; rootView and itemContainer may be one object, as inflate passes the
     * root for both.
     */
    public PcDeviceItemBinding(ConstraintLayout rootView,
                               SecondaryButton actionButton,
                               ImageView iconView,
                               TextView titleText,
                               TextView subtitleText,
                               ConstraintLayout itemContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemContainer = itemContainer;
    }

    public static PcDeviceItemBinding inflate(LayoutInflater inflater,
                                              RecyclerView parent) {
        // parent supplies layout params, but attachToRoot is false because the RecyclerView adds
        // the row itself once the adapter returns it.
        View root = inflater.inflate(R.layout.adapter_pc_device_listitem, parent, false);

        // id is updated before each lookup. On a miss, control falls out of the nested ifs to the
        // throw with the id that failed; for example, a missing name text reports
        // pcDeviceNameTextview after the button and icon were found.
        int id = R.id.addOrRemoveButton;
        SecondaryButton actionButton = ViewBindings.findChildViewById(root, R.id.addOrRemoveButton);
        if (actionButton != null) {
            id = R.id.deviceTypeIconView;
            ImageView iconView = ViewBindings.findChildViewById(root, R.id.deviceTypeIconView);
            if (iconView != null) {
                id = R.id.pcDeviceNameTextview;
                TextView titleText = ViewBindings.findChildViewById(root, R.id.pcDeviceNameTextview);
                if (titleText != null) {
                    id = R.id.pcDeviceTypeTextview;
                    TextView subtitleText = ViewBindings.findChildViewById(root, R.id.pcDeviceTypeTextview);
                    if (subtitleText != null) {
                        // The root doubles as the container, so rootView and itemContainer end up
                        // as the same view; the cast throws ClassCastException if the layout's
                        // root is not a ConstraintLayout.
                        ConstraintLayout itemContainer = (ConstraintLayout) root;
                        return new PcDeviceItemBinding(
                                (ConstraintLayout) root,
                                actionButton,
                                iconView,
                                titleText,
                                subtitleText,
                                itemContainer
                        );
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
