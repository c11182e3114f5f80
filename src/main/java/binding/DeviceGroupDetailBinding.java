package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.DeviceCardBinding;
import app.binding.common.DeviceGroupItemBinding;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of the device group details screen (layout {@code fragment_device_group_details}), as
 * ViewBindingFactory kind 26 finds them: the hero area is the nested {@link #innerBinding}
 * (DeviceGroupItemBinding variant 5), the schedule card the nested {@link #deviceCard}.
 */
public final class DeviceGroupDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView addOrRemoveButton;
    public final SecondaryButton deleteDeviceGroup;
    public final RecyclerView deviceRecyclerview;
    public final AppCompatTextView downtimeTv;
    public final DeviceGroupItemBinding innerBinding;
    public final AppCompatTextView learnMoreTextView;
    public final AppCompatTextView numberOfDevicesTextView;
    public final DeviceCardBinding deviceCard;

    public DeviceGroupDetailBinding(ConstraintLayout rootView, AppCompatTextView addOrRemoveButton,
                                    SecondaryButton deleteDeviceGroup, RecyclerView deviceRecyclerview,
                                    AppCompatTextView downtimeTv, DeviceGroupItemBinding innerBinding,
                                    AppCompatTextView learnMoreTextView, AppCompatTextView numberOfDevicesTextView,
                                    DeviceCardBinding deviceCard) {
        this.rootView = rootView;
        this.addOrRemoveButton = addOrRemoveButton;
        this.deleteDeviceGroup = deleteDeviceGroup;
        this.deviceRecyclerview = deviceRecyclerview;
        this.downtimeTv = downtimeTv;
        this.innerBinding = innerBinding;
        this.learnMoreTextView = learnMoreTextView;
        this.numberOfDevicesTextView = numberOfDevicesTextView;
        this.deviceCard = deviceCard;
    }

    /** The screen's secondary button: the one that deletes the group. */
    public SecondaryButton getSecondaryButton() {
        return deleteDeviceGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
