/*
 * Navigation step that opens the shared rounded bottom sheet with the learn-more layout. The
 * constructor fixes the layout id, so every instance equals every other and passes the same single
 * argument.
 */
package app.parentalcontrols.ui;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

import androidx.navigation.NavDirections;

public final class ActionLearnMoreDevicesGroupDirections implements NavDirections {
    public final int layoutId;

    public ActionLearnMoreDevicesGroupDirections() {
        layoutId = R.layout.bottom_sheet_learn_more_about_devices_group;
    }

    @Override
    public final int getActionId() {
        // This action id is shared with the pause-internet directions; only the layoutId argument
        // tells the two sheets apart.
        return R.id.actionRoundedBottomSheetDialogFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Stored under "layoutId", the key the rounded sheet destination must read.
        bundle.putInt("layoutId", layoutId);
        return bundle;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ActionLearnMoreDevicesGroupDirections) {
            final ActionLearnMoreDevicesGroupDirections that = (ActionLearnMoreDevicesGroupDirections)object;
            return layoutId == that.layoutId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is simply the layout resource id.
        return Integer.hashCode(layoutId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("ActionRoundedBottomSheetDialogFragment(layoutId="),
                layoutId, ")");
    }
}
