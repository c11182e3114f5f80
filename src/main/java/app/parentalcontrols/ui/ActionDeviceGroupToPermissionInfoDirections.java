/*
 * Describes one navigation step to the permission-disabled info sheet and carries three flags.
 * getArguments packs the flags into a Bundle under keys spelled like the field names. equals,
 * hashCode and toString all depend on the same three flags, so two instances with equal flags are
 * interchangeable.
 */
package app.parentalcontrols.ui;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

import app.dashboard.util.CommonUtils;
import androidx.navigation.NavDirections;

public final class ActionDeviceGroupToPermissionInfoDirections implements NavDirections {
    public final boolean isCameraPermission;
    public final boolean removeEnabled;
    public final boolean isCreateDeviceGroup;

    public ActionDeviceGroupToPermissionInfoDirections(boolean isCameraPermission, boolean removeEnabled, boolean isCreateDeviceGroup) {
        this.isCameraPermission = isCameraPermission;
        this.removeEnabled = removeEnabled;
        this.isCreateDeviceGroup = isCreateDeviceGroup;
    }

    @Override
    public final int getActionId() {
        // The destination is fixed for every instance; the flags change only the arguments, not
        // where navigation goes.
        return R.id.action_deviceGroupFragment_to_permissionAccessDisabledInfoBottomSheetFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so a caller that edits the result does not affect later
        // calls.
        Bundle bundle = new Bundle();
        // The key strings must match the argument names the destination reads; renaming a field
        // does not rename its key.
        bundle.putBoolean("isCameraPermission", isCameraPermission);
        bundle.putBoolean("removeEnabled", removeEnabled);
        bundle.putBoolean("isCreateDeviceGroup", isCreateDeviceGroup);
        return bundle;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ActionDeviceGroupToPermissionInfoDirections) {
            final ActionDeviceGroupToPermissionInfoDirections that = (ActionDeviceGroupToPermissionInfoDirections)object;
            // All three flags are compared, which keeps equal objects giving equal hash codes as
            // long as hashCode uses the same flags.
            return isCameraPermission == that.isCameraPermission && removeEnabled == that.removeEnabled
                    && isCreateDeviceGroup == that.isCreateDeviceGroup;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; multiplying by 31 makes the
        // order of the flags matter.
        int result = Boolean.hashCode(isCameraPermission) * 31;
        result = android.support.v4.media.session.a_2.d(removeEnabled, result, 31);
        return Boolean.hashCode(isCreateDeviceGroup) + result;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndBuild(new StringBuilder("ActionDeviceGroupFragmentToPermissionAccessDisabledInfoBottomSheetFragment(isCameraPermission=")
                .append(isCameraPermission).append(", removeEnabled=").append(removeEnabled).append(", isCreateDeviceGroup="), isCreateDeviceGroup, ")");
    }
}
