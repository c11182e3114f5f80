package app.parentalcontrols.ui

import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2

/**
 * Runs when a parental-control call made from [fragment] has succeeded; [kind] picks what follows.
 * 1: the device group was deleted, so the delete-success screen opens.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> ea_2.K(fragment, Uri.parse("vzhome://delete-group-success?destinationFragment=2131361804"), null)
            else -> Unit
        }
    }
}
