/*
 * Navigation argument holder carrying one int, layoutId. fromBundle reads it back from a Bundle,
 * and equality, hashing and toString depend only on that value.
 */
package app.home;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;
import app.dashboard.util.CommonUtils;

public final class RoundedBottomSheetArgs implements androidx.navigation.NavArgs {
    public final int layoutId;

    public RoundedBottomSheetArgs(int layoutId) {
        this.layoutId = layoutId;
    }

    @JvmStatic
    public static final RoundedBottomSheetArgs fromBundle(Bundle bundle) {
        // This argument has no default value. When containsBundleKey reports false, the method
        // throws instead of taking the 0 that getInt would return.
        if (!CommonUtils.containsBundleKey(bundle, "bundle", RoundedBottomSheetArgs.class, "layoutId")) {
            throw new IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue");
        }
        int layoutId = bundle.getInt("layoutId");
        return new RoundedBottomSheetArgs(layoutId);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("RoundedBottomSheetDialogFragmentArgs(layoutId="),
                this.layoutId, ")");
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: two instances with the same layoutId produce the same hash.
        return Integer.hashCode(this.layoutId);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once. Otherwise the result is true only for another
        // RoundedBottomSheetArgs with an equal layoutId, so null or any other type gives false.
        if (this != other) {
            if (other instanceof RoundedBottomSheetArgs) {
                RoundedBottomSheetArgs args = (RoundedBottomSheetArgs) other;
                if (this.layoutId == args.layoutId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
