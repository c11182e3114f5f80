/*
 * Builds the WPS setup screen's arguments from a Bundle. modelNo must be present and non-null, and
 * a failure throws IllegalArgumentException instead of using a default.
 */
package app.equipment.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dashboard.util.CommonUtils

/**
 * Navigation arguments for the WPS setup screen.
 */
data class WPSSetupFragmentArgs(
    val modelNo: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WPSSetupFragmentArgs {
            val str: String?
            if (CommonUtils.hasArgument(bundle, "bundle", WPSSetupFragmentArgs::class.java, "modelNo")) {
                str = bundle.getString("modelNo")
                // A key that is present but holds null is rejected separately from a missing key,
                // so each case has its own message.
                if (str == null) {
                    throw IllegalArgumentException("Argument \"modelNo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modelNo\" is missing and does not have an android:defaultValue")
            }
            return WPSSetupFragmentArgs(str)
        }
    }
}
