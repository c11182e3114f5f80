/*
 * Navigation directions to the phone-number removal screen, passing its header, button and
 * description texts in a Bundle.
 */
package app.binding2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

data class ActionToRemovePhoneNumber(
    val headerText: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val descriptionText: String
) : NavDirections {

    /**
     * Returns the destination ID for this navigation.
     */
    override val actionId: Int
        get() = R.id.removePhoneNumberFragment

    /**
     * Creates a bundle with the arguments for this navigation action.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Keys mirror the property names, and a fresh Bundle is returned on each access.
            putString("headerText", headerText)
            putString("positiveButtonText", positiveButtonText)
            putString("negativeButtonText", negativeButtonText)
            putString("descriptionText", descriptionText)
        }

    /**
     * Replaces the data-class toString so the output is labelled with the destination fragment
     * name rather than this class name.
     */
    override fun toString(): String =
        "RemovePhoneNumberFragment(headerText=$headerText, positiveButtonText=$positiveButtonText, negativeButtonText=$negativeButtonText, descriptionText=$descriptionText)"
}
