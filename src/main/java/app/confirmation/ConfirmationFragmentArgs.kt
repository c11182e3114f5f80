/*
 * Rebuilds the confirmation dialog's four text arguments from a navigation Bundle.
 */
package app.confirmation

import android.os.Bundle
import bundles.CrspMerge
import androidx.navigation.NavArgs

data class ConfirmationFragmentArgs(
    val headerText: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val descriptionText: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.confirmation.ConfirmationFragmentArgs {
            // Every argument follows one rule: a missing key gives an empty string, and a key
            // present with a null value throws IllegalArgumentException. For example, a bundle
            // holding only descriptionText = "x" gives three empty texts and "x". Only headerText
            // checks its key through CrspMerge.containsBundleKey rather than bundle.containsKey.
            return ConfirmationFragmentArgs(
                if (CrspMerge.containsBundleKey(bundle, "bundle", app.confirmation.ConfirmationFragmentArgs::class.java, "headerText")) bundle.getString("headerText") ?: throw IllegalArgumentException("Argument \"headerText\" is marked as non-null but was passed a null value.") else "",
                if (bundle.containsKey("positiveButtonText")) bundle.getString("positiveButtonText") ?: throw IllegalArgumentException("Argument \"positiveButtonText\" is marked as non-null but was passed a null value.") else "",
                if (bundle.containsKey("negativeButtonText")) bundle.getString("negativeButtonText") ?: throw IllegalArgumentException("Argument \"negativeButtonText\" is marked as non-null but was passed a null value.") else "",
                if (bundle.containsKey("descriptionText")) bundle.getString("descriptionText") ?: throw IllegalArgumentException("Argument \"descriptionText\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
