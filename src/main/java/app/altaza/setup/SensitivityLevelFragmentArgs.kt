package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the sensitivity level screen: the name of the screen it was opened from
 * ("HASetupScreen" from the setup flow), if any.
 */
data class SensitivityLevelFragmentArgs(val screenName: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("screenName", screenName) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensitivityLevelFragmentArgs {
            bundle.classLoader = SensitivityLevelFragmentArgs::class.java.classLoader
            return SensitivityLevelFragmentArgs(if (bundle.containsKey("screenName")) bundle.getString("screenName") else null)
        }
    }
}
