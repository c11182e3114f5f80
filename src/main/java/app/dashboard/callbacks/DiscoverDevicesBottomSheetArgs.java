/*
 * Typed navigation arguments for the discover devices bottom sheet, holding one required int,
 * layoutId. fromBundle rebuilds an instance from a navigation bundle, and equality, hashing and
 * toString read only that int.
 */
package app.dashboard.callbacks;

import android.os.Bundle;

import app.dashboard.util.CommonUtils;
import kotlin.jvm.JvmStatic;
import androidx.navigation.NavArgs;

public final class DiscoverDevicesBottomSheetArgs implements NavArgs {
    public final int layoutId;

    /**
     * Equal only to another instance with the same layoutId; the class is final, so no subclass
     * can take part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverDevicesBottomSheetArgs)) {
            return false;
        }
        return this.layoutId == ((DiscoverDevicesBottomSheetArgs) obj).layoutId;
    }

    @Override
    public int hashCode() {
        // Matches equals: two instances with layoutId 7 both hash to 7.
        return Integer.hashCode(this.layoutId);
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("DiscoverDevicesBottomSheetArgs(layoutId="), this.layoutId, ")");
    }

    public DiscoverDevicesBottomSheetArgs(int i) {
        this.layoutId = i;
    }

    @JvmStatic
    public static final DiscoverDevicesBottomSheetArgs fromBundle(Bundle bundle) {
        // The key must be present; a missing key throws instead of falling back to getInt's
        // default of 0.
        if (!CommonUtils.hasBundleArgument(bundle, "bundle", DiscoverDevicesBottomSheetArgs.class, "layoutId")) {
            throw new IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue");
        }
        return new DiscoverDevicesBottomSheetArgs(bundle.getInt("layoutId"));
    }
}
