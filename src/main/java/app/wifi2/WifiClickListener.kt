/*
 * Forwards a click on a Wi-Fi row to either the owner's edit callback or its password-toggle
 * callback, passing the bound Wifi item.
 */
package app.wifi2

import android.view.View
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

class WifiClickListener(
    val owner: WifiListItemView,
    val wifi: Wifi,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kind 0 means edit, and any other kind means password toggle; a null callback makes the click
     * do nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val onEditClick = owner.onEditClick
                if (onEditClick != null) {
                    onEditClick(wifi)
                }
            }
            else -> {
                val onPasswordToggle = owner.onPasswordToggle
                if (onPasswordToggle != null) {
                    onPasswordToggle(wifi)
                }
            }
        }
    }
}
