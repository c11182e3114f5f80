/*
 * Navigation step that opens the shared rounded bottom sheet with the pause-internet layout.
 * Because the layout id is fixed, all instances compare equal and produce identical arguments.
 */
package app.parentalcontrols.ui;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

import androidx.navigation.NavDirections;

public final class ActionPauseInternetBottomSheetDirections implements NavDirections {
    public final int layoutId;

    public ActionPauseInternetBottomSheetDirections() {
        // This is the only value that separates this step from the learn-more one, which uses the
        // same action id.
        layoutId = R.layout.bottom_sheet_for_pause_internet;
    }

    @Override
    public final int getActionId() {
        return R.id.actionRoundedBottomSheetDialogFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The single argument goes under "layoutId"; the receiving sheet picks its content from
        // it.
        bundle.putInt("layoutId", layoutId);
        return bundle;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ActionPauseInternetBottomSheetDirections) {
            final ActionPauseInternetBottomSheetDirections that = (ActionPauseInternetBottomSheetDirections)object;
            return layoutId == that.layoutId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the resource id itself, consistent with equals comparing only that field.
        return Integer.hashCode(layoutId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("ActionRoundedBottomSheetDialogFragment(layoutId="),
                layoutId, ")");
    }
}
