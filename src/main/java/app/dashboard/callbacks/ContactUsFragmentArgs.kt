package app.dashboard.callbacks

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs as i_2

data class ContactUsFragmentArgs(
    val menu: String?,
    val title: String?,
    val nestedScreen: Boolean,
) : i_2 {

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
