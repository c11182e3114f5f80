/*
 * Holds the navigation argument screenTitle and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or maps to null, so every built instance has a
 * non-null title.
 */
package app.lifecycle

import android.os.Bundle
import androidx.navigation.NavArgs as i_2

data class SteerRoamFragmentArgs(
        val screenTitle: String
) : i_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SteerRoamFragmentArgs {
            // The loader is set before reading, so the bundle's contents are unparceled with this
            // class's loader.
            bundle.setClassLoader(SteerRoamFragmentArgs::class.java.classLoader)
            val __screenTitle : String?
            if (bundle.containsKey("screenTitle")) {
                __screenTitle = bundle.getString("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            return SteerRoamFragmentArgs(__screenTitle)
        }
    }
}
