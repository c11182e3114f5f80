package app.dashboard.callbacks

import android.os.Bundle
import kotlin.jvm.JvmStatic
import kotlinx.serialization.builtins.nullable
import androidx.navigation.NavArgs as i_2

data class ContactUsFragmentArgs(
    val menu: String?,
    val title: String?,
    val nestedScreen: Boolean,
) : i_2 {

    /** The menu item the screen shows: [menu] holds it as JSON, and the JSON null is no menu. */
    val menuItem: com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel?
        get() = menu?.let {
            app.json.JsonCodec.DEFAULT.decodeFromString(com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel.serializer().nullable, it)
        }

    /** Whether the screen is opened from another contact-us screen, as [nestedScreen]. */
    val isNestedScreen: Boolean get() = nestedScreen

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ContactUsFragmentArgs::class.java.classLoader)
            // A missing key yields the string "null", while a key stored with null yields null.
            val menu = if (bundle.containsKey("menu")) bundle.getString("menu")
            else "null"

            // This default title matches the one ContactUsNavigator passes.
            val title = if (bundle.containsKey("title")) bundle.getString("title")
            else "Contact us"

            val nestedScreen = if (bundle.containsKey("nestedScreen")) bundle.getBoolean("nestedScreen")
            else false

            return ContactUsFragmentArgs(
                menu,
                title,
                nestedScreen
            )
        }
    }
}
