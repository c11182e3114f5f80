package app.parentalcontrols.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment

/**
 * Runs when a parental-control call made from [fragment] has succeeded; [kind] picks what follows.
 * 1: the device group was deleted, so the delete-success screen opens.
 * 9: the save router settings screen's tooltip icon was tapped: the tooltip opens under it.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> ea_2.K(fragment, Uri.parse("vzhome://delete-group-success?destinationFragment=2131361804"), null)
            9 -> (fragment as SaveRouterSettingsFragment).run {
                val anchor = getBinding()?.tooltipTitle?.iconView ?: return
                showToolTip(anchor, headerText = getString(R.string.save_router_tooltip_text, CommonUtils.getRouterName(false)))
            }
            else -> Unit
        }
    }
}
