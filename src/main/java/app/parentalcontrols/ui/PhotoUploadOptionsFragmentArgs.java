/*
 * Holds the two photo upload flags passed to a destination. fromBundle turns a Bundle into an
 * instance and defaults each flag to false when its key is absent. ActionPhotoUploadDirections
 * writes the same keys on the sending side.
 */
package app.parentalcontrols.ui;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import app.dashboard.util.CommonUtils;
import androidx.navigation.NavArgs;

public final class PhotoUploadOptionsFragmentArgs implements NavArgs {
    public final boolean removeEnabled;
    public final boolean isCreateDeviceGroup;

    public PhotoUploadOptionsFragmentArgs(boolean removeEnabled, boolean isCreateDeviceGroup) {
        this.removeEnabled = removeEnabled;
        this.isCreateDeviceGroup = isCreateDeviceGroup;
    }

    @JvmStatic
    public static final PhotoUploadOptionsFragmentArgs fromBundle(Bundle bundle) {
        boolean removeEnabled;
        // removeEnabled is gated by a CommonUtils helper rather than a direct containsKey; when
        // the helper returns false, the flag is false.
        if (CommonUtils.hasBundleKey(bundle, "bundle", PhotoUploadOptionsFragmentArgs.class, "removeEnabled")) {
            removeEnabled = bundle.getBoolean("removeEnabled");
        } else {
            removeEnabled = false;
        }

        boolean isCreateDeviceGroup;
        // A Bundle holding only isCreateDeviceGroup=true gives true here. Without the key the flag
        // is false, and no error is raised.
        if (bundle.containsKey("isCreateDeviceGroup")) {
            isCreateDeviceGroup = bundle.getBoolean("isCreateDeviceGroup");
        } else {
            isCreateDeviceGroup = false;
        }

        return new PhotoUploadOptionsFragmentArgs(removeEnabled, isCreateDeviceGroup);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof PhotoUploadOptionsFragmentArgs) {
            final PhotoUploadOptionsFragmentArgs that = (PhotoUploadOptionsFragmentArgs)object;
            // Both flags are compared; hashCode uses the same two, so equal objects hash equally.
            return removeEnabled == that.removeEnabled && isCreateDeviceGroup == that.isCreateDeviceGroup;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Same formula as ActionPhotoUploadDirections, so args and directions with equal flags
        // hash alike, though equals never matches across the two classes.
        int result = Boolean.hashCode(removeEnabled) * 31;
        return Boolean.hashCode(isCreateDeviceGroup) + result;
    }

    @Override
    public final String toString() {
        return "PhotoUploadOptionsFragmentArgs(removeEnabled=" + removeEnabled + ", isCreateDeviceGroup=" + isCreateDeviceGroup + ")";
    }
}
