package app.contactus

import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel

/** Receives the menu item a support list row was tapped on. */
fun interface ItemSelectedHandler {
    fun onItemSelected(item: MenuItemModel)
}
