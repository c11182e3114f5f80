/*
 * Carries the error screen's single config argument through a Bundle: toBundle writes it under the
 * key "config" and fromBundle reads it back, throwing IllegalArgumentException for a bundle that
 * lacks the key or holds null there.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvatix.homeapp.app.dashboard.UnrecoverableErrorScreenConfig

/** The arguments of the unrecoverable-error screen: what it shows ([config]). */
data class UnrecoverableErrorArgs(val config: UnrecoverableErrorScreenConfig) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("config", config)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnrecoverableErrorArgs {
            // The class loader is set before the read so that the bundle can resolve the
            // Parcelable config class when it is unparcelled.
            bundle.classLoader = UnrecoverableErrorArgs::class.java.classLoader
            if (!bundle.containsKey("config")) {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val config = bundle.getParcelable<UnrecoverableErrorScreenConfig>("config")
                ?: throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
            return UnrecoverableErrorArgs(config)
        }
    }
}
