/*
 * Holds a caller-supplied ConstraintLayout root with a title, a RecyclerView list and one primary
 * action button.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.homeapp.common.utils.PrimaryButton;

public final class DeviceListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final PrimaryButton actionButton;
    public final RecyclerView listView;
    public final TextView titleText;
    /**
     * Stores the views as given; the button comes before the list and the title, unlike
     * ListPanelBinding's order.
     */
    public DeviceListBinding(ConstraintLayout rootView, PrimaryButton actionButton, RecyclerView listView, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
