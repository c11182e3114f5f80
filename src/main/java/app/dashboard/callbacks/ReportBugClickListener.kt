/*
 * Handles the three report-bug buttons chosen by caseIndex: submit, add an image, and leave the
 * screen.
 */
package app.dashboard.callbacks

import android.view.View
import app.home4.BindingDispatcher
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import androidx.navigation.fragment.findNavController

internal class ReportBugClickListener(
    private val fragment: ReportBugFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseIndex) {

            0 -> {
                fragment.showProgress(null)
                // Progress is shown first; ReportBugFunction case 0 then runs against the
                // fragment's binding.
                fragment.withBinding(ReportBugFunction(fragment, 0))
            }

            1 -> {
                // The limit path runs only when both the view model's attachments and the
                // adapter's items reach 5. A null adapter counts as 0 items, so with 5 attachments
                // and no adapter the picker still opens.
                if (fragment.getViewModel().attachments.size >= 5 &&
                    (fragment.imageAdapter?.items?.size ?: 0) >= 5
                ) {
                    i9_2.p(fragment, false, BindingDispatcher(29))
                } else {
                    val config = com.dorrotro.android.client.appsdk.adaptive.signup.j_2.d()
                    fragment.pickImageLauncher.launch(config)
                }
            }

            else -> {
                // Every other index pops the navigation back stack.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
