/*
 * Navigation step to the photo upload sheet, carrying two flags.
 * PhotoUploadOptionsFragmentArgs.fromBundle reads back the same keys, so the two classes must keep
 * their key names in step. Equality, hashing and text form all use both flags.
 */
package app.parentalcontrols.ui;

import android.os.Bundle;

import com.pelvatix.homeapp.R;

import androidx.navigation.NavDirections;

public final class ActionPhotoUploadDirections implements NavDirections {
    public final boolean removeEnabled;
    public final boolean isCreateDeviceGroup;

    public ActionPhotoUploadDirections(boolean removeEnabled, boolean isCreateDeviceGroup) {
        this.removeEnabled = removeEnabled;
        this.isCreateDeviceGroup = isCreateDeviceGroup;
    }

    @Override
    public final int getActionId() {
        return R.id.actionPhotoUploadBottomSheetFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These keys match the ones fromBundle checks; a key missing there falls back to false.
        bundle.putBoolean("removeEnabled", removeEnabled);
        bundle.putBoolean("isCreateDeviceGroup", isCreateDeviceGroup);
        return bundle;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ActionPhotoUploadDirections) {
            final ActionPhotoUploadDirections that = (ActionPhotoUploadDirections)object;
            return removeEnabled == that.removeEnabled
                    && isCreateDeviceGroup == that.isCreateDeviceGroup;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: removeEnabled true and isCreateDeviceGroup false gives 1231 * 31 = 38161, plus
        // 1237, so 39398. Swapping the flags gives 1237 * 31 + 1231 = 39578, so flag order
        // matters.
        int result = Boolean.hashCode(removeEnabled) * 31;
        return Boolean.hashCode(isCreateDeviceGroup) + result;
    }

    @Override
    public final String toString() {
        return "ActionPhotoUploadBottomSheetFragment(removeEnabled=" + removeEnabled + ", isCreateDeviceGroup=" + isCreateDeviceGroup + ")";
    }
}
