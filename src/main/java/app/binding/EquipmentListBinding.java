package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout {@code fragment_equipment_list} that the equipment list screen keeps: the banner,
 * the service id card, the equipment list and the online devices count.
 */
public final class EquipmentListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final BannerBinding bannerContainerBinding;
    public final CardView cardServiceId;
    public final RecyclerView equipmentRecyclerview;
    public final TextView onlineDevicesCountTv;

    public EquipmentListBinding(LinearLayout rootView, BannerBinding bannerContainerBinding, CardView cardServiceId, RecyclerView equipmentRecyclerview, TextView onlineDevicesCountTv) {
        this.rootView = rootView;
        this.bannerContainerBinding = bannerContainerBinding;
        this.cardServiceId = cardServiceId;
        this.equipmentRecyclerview = equipmentRecyclerview;
        this.onlineDevicesCountTv = onlineDevicesCountTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The equipment list, as the screen names it. */
    public androidx.recyclerview.widget.RecyclerView getEquipmentListScreen() {
        return equipmentRecyclerview;
    }
}
