package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvatix.homeapp.R;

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

    /** The same views under the names the equipment list screen uses: its list, and the service ID card
     *  (a click on it opens the service summary). */
    public final RecyclerView equipmentListScreen;
    public final CardView closeBtn;

    public EquipmentListBinding(LinearLayout rootView, BannerBinding bannerContainerBinding, CardView cardServiceId, RecyclerView equipmentRecyclerview, TextView onlineDevicesCountTv) {
        this.rootView = rootView;
        this.bannerContainerBinding = bannerContainerBinding;
        this.cardServiceId = cardServiceId;
        this.equipmentRecyclerview = equipmentRecyclerview;
        this.onlineDevicesCountTv = onlineDevicesCountTv;
        this.equipmentListScreen = equipmentRecyclerview;
        this.closeBtn = cardServiceId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates {@code fragment_equipment_list} and binds its views; a missing id fails with NullPointerException. */
    public static EquipmentListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_equipment_list, null, false);
        return new EquipmentListBinding(
                (LinearLayout) root,
                BannerBinding.bind(java.util.Objects.requireNonNull(root.findViewById(R.id.banner), "banner")),
                java.util.Objects.requireNonNull(root.findViewById(R.id.cardServiceId), "cardServiceId"),
                java.util.Objects.requireNonNull(root.findViewById(R.id.equipmentRecyclerview), "equipmentRecyclerview"),
                java.util.Objects.requireNonNull(root.findViewById(R.id.onlineDevicesCountTv), "onlineDevicesCountTv"));
    }

    /** The equipment list, as the screen names it. */
    public androidx.recyclerview.widget.RecyclerView getEquipmentListScreen() {
        return equipmentRecyclerview;
    }
}
