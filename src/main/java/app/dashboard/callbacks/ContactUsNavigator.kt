/*
 * Opens the contact-us destination from any BaseFragment with top-level arguments: a fixed title,
 * no menu and not nested.
 */
package app.dashboard.callbacks

import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment

object ContactUsNavigator {

    fun showContactUs(fragment: BaseFragment<*>) {
        // ContactUsFragmentArgs.fromBundle reads this null menu as null, so menuItem is null here.
        ea_2.L(
            fragment,
            R.id.contactUsFragment,
            bundleOf(
                "title" to "Contact us",
                "menu" to null,
                "nestedScreen" to false
            ),
            null,
            4
        )
    }
}
