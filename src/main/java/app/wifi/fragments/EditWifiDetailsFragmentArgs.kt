/*
 * Holds the three navigation arguments of the Wi-Fi details edit screen and rebuilds them from a
 * Bundle. A bundle that lacks either required key is rejected.
 */
package app.wifi.fragments

import android.os.Bundle

data class EditWifiDetailsFragmentArgs(
    val wifiId: Long,
    val wifiTypeText: String,
    val enableAfterSave: Boolean
): androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditWifiDetailsFragmentArgs {
            bundle.setClassLoader(EditWifiDetailsFragmentArgs::class.java.classLoader)
            val wifiId = if (bundle.containsKey("wifiId")) {
                bundle.getLong("wifiId")
            } else {
                throw IllegalArgumentException("Required argument \"wifiId\" is missing and does not have an android:defaultValue")
            }
            // A wifiTypeText key that is present but holds null still throws, because the field is
            // non-null.
            val wifiTypeText = if (bundle.containsKey("wifiTypeText")) {
                bundle.getString("wifiTypeText")
                    ?: throw IllegalArgumentException("Argument \"wifiTypeText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"wifiTypeText\" is missing and does not have an android:defaultValue")
            }
            // enableAfterSave is the only optional argument. A missing key gives false instead of
            // an exception.
            val enableAfterSave = if (bundle.containsKey("enableAfterSave")) {
                bundle.getBoolean("enableAfterSave")
            } else {
                false
            }
            return EditWifiDetailsFragmentArgs(wifiId, wifiTypeText, enableAfterSave)
        }
    }
}
