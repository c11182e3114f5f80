package app.devicedetails

import android.view.View
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.MobileNumber

/**
 * The remove link of a phone number row: asks the settings screen (the fragment behind the
 * adapter's remove listener) to confirm the removal of the number at [index].
 */
class AntennaListener(
    val adapter: PhoneNumberAdapter,
    val phoneNumbers: List<MobileNumber>,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.removeListener.fragment.showRemoveConfirmation(phoneNumbers[index].mobileNumber)
    }
}
