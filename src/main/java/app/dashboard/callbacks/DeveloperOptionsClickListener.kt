/*
 * Routes clicks on developer-options controls to one of five actions chosen by caseIndex. These
 * are: start a log upload, open the clear-storage or clear-cache prompt through
 * DeveloperOptionsAction, launch a sheet on the host activity, or navigate to the about screen.
 * The clicked view is never read.
 */
package app.dashboard.callbacks

import android.view.View
import app.dialog.LogUploadCallback
import app.home.BaseActivity
import app.logging.LogFileUploadHandler
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment

internal class DeveloperOptionsClickListener(
    private val fragment: DeveloperOptionsFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseIndex) {

            0 -> {
                // Progress is shown before the upload starts, and LogUploadCallback(1, fragment)
                // receives the outcome. environmentHelper must be a LogFileUploadHandler or the
                // cast throws.
                fragment.showProgress(null)

                (fragment.environmentHelper as LogFileUploadHandler)
                    .startUpload(LogUploadCallback(1, fragment))
            }

            1 -> {
                // Case 1 here maps to DeveloperOptionsAction case 1, the storage prompt, while
                // case 2 below maps to case 3, the cache prompt.
                i9_2.p(
                    fragment,
                    false,
                    DeveloperOptionsAction(fragment, 1)
                )
            }

            2 -> {
                i9_2.p(
                    fragment,
                    false,
                    DeveloperOptionsAction(fragment, 3)
                )
            }

            3 -> {
                (fragment.requireActivity() as? BaseActivity)
                    ?.launchSheet(null)
            }

            else -> {
                ea_2.L(fragment, R.id.aboutFragment, null, null, 6)
            }
        }
    }
}
