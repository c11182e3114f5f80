/*
 * Handles clicks for the bug-report dialog's two buttons, chosen by the index given at
 * construction.
 */
package app.home

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences

class DialogClickListener(fragment: BugReportDialog, index: Int) : View.OnClickListener {

    private val index = index

    private val fragment = fragment

    override fun onClick(view: View) {
        // Index 0 navigates with the report-bug destination, clears the activity's reportingBug
        // flag and dismisses; any other index clears the saved screenshot and dismisses.
        when (index) {
            0 -> {
                ea_2.L(fragment, R.id.reportBugFragment, null, null, 6)
                (fragment.activity as BaseActivity).reportingBug = false
                fragment.dismiss()
            }

            else -> {
                AppPreferences.saveScreenShot("")
                fragment.dismiss()
            }
        }
    }

}
