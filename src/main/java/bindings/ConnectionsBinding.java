/*
 * Holds the views of the dashboard's connections row, assigned once in the constructor and never
 * changed. The devices, equipment and network cards each supply five views: an icon, the card
 * itself, a progress bar, a status text and a title. getRoot and getRootLayout both return the
 * same row. Several further getters hand out single views under names that differ from the fields,
 * so callers must go by the field each one returns.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The dashboard's connections row: one card each for the devices, the equipment and the network,
 * with its icon, progress bar, status and title.
 */
public final class ConnectionsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageView deviceIV;
    public final MaterialCardView deviceLayout;
    public final ProgressBar deviceProgressBar;
    public final TextView deviceStatusTV;
    public final TextView deviceTV;
    public final ImageView equipmentIV;
    public final MaterialCardView equipmentLayout;
    public final ProgressBar equipmentProgressBar;
    public final TextView equipmentStatusTV;
    public final TextView equipmentTV;
    public final ImageView networkIV;
    public final MaterialCardView networkLayout;
    public final ProgressBar networkProgressBar;
    public final TextView networkStatusTV;
    public final TextView networkTV;

    /**
     * The parameters come in field order: the root, then five views per card for devices,
     * equipment and network; swapping two arguments of the same type would still compile.
     */
    public ConnectionsBinding(LinearLayout rootView, ImageView deviceIV, MaterialCardView deviceLayout,
            ProgressBar deviceProgressBar, TextView deviceStatusTV, TextView deviceTV, ImageView equipmentIV,
            MaterialCardView equipmentLayout, ProgressBar equipmentProgressBar, TextView equipmentStatusTV,
            TextView equipmentTV, ImageView networkIV, MaterialCardView networkLayout, ProgressBar networkProgressBar,
            TextView networkStatusTV, TextView networkTV) {
        this.rootView = rootView;
        this.deviceIV = deviceIV;
        this.deviceLayout = deviceLayout;
        this.deviceProgressBar = deviceProgressBar;
        this.deviceStatusTV = deviceStatusTV;
        this.deviceTV = deviceTV;
        this.equipmentIV = equipmentIV;
        this.equipmentLayout = equipmentLayout;
        this.equipmentProgressBar = equipmentProgressBar;
        this.equipmentStatusTV = equipmentStatusTV;
        this.equipmentTV = equipmentTV;
        this.networkIV = networkIV;
        this.networkLayout = networkLayout;
        this.networkProgressBar = networkProgressBar;
        this.networkStatusTV = networkStatusTV;
        this.networkTV = networkTV;
    }

    /**
     * Returns LinearLayout rather than View, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The row itself, as the dashboard's callbacks name it. */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    // The row's views under the names the home screen's list callbacks use.

    public MaterialCardView getContainerLayout() {
        // Returns the equipment card.
        return equipmentLayout;
    }

    public TextView getFromLastWeekTextView() {
        // Returns the equipment card's status text.
        return equipmentStatusTV;
    }

    public TextView getAverageTextView() {
        // Returns the devices card's status text.
        return deviceStatusTV;
    }

    public TextView getBarChartView() {
        // Returns the network card's status text, a plain TextView whatever the getter's name
        // suggests.
        return networkStatusTV;
    }

    public ImageView getIconDownload() {
        // Returns the network card's icon.
        return networkIV;
    }
}
