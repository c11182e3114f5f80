package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the compatible devices screen: the name of the screen it was opened from, if any. */
data class CompatibleDeviceFragmentArgs(val screenName: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("screenName", screenName) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompatibleDeviceFragmentArgs {
            bundle.classLoader = CompatibleDeviceFragmentArgs::class.java.classLoader
            return CompatibleDeviceFragmentArgs(if (bundle.containsKey("screenName")) bundle.getString("screenName") else null)
        }
    }
}
