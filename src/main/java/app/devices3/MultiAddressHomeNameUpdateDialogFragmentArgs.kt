package app.devices3

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the home name dialog: the device to rename, as its JSON text. */
data class MultiAddressHomeNameUpdateDialogFragmentArgs(val device: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("device", device) }

    companion object {
        /** Rejects a bundle without a "device" string: the argument has no default. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiAddressHomeNameUpdateDialogFragmentArgs {
            bundle.classLoader = MultiAddressHomeNameUpdateDialogFragmentArgs::class.java.classLoader
            val device = bundle.getString("device")
                ?: throw IllegalArgumentException("Argument \"device\" is missing or null and does not have an android:defaultValue")
            return MultiAddressHomeNameUpdateDialogFragmentArgs(device)
        }
    }
}
