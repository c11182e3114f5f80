/*
 * Reacts to a click on the assign-devices screen with the action chosen by the kind fixed when the
 * listener is built. Kinds 0 and 1 pass the fragment and a switch-devices action to ea_2.M. Kind 2
 * navigates home with no arguments or options. Any other kind submits through the fragment's view
 * model.
 */
package app.parentalcontrols.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as CoroutineUtils
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment
import app.parentalcontrol2.SubmitParentalControlLambda
import androidx.navigation.fragment.findNavController

/**
 * Kinds 0 and 1 open the same switch-devices destination, and 2 goes to HomeFragment. Any other
 * kind shows loading and submits the new group (SubmitParentalControlLambda).
 */
class AssignDevicesClickListener(val fragment: AssignDevicesFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ea_2.M(
                    fragment,
                    ActionOnlyNavDirections(
                        R.id.action_assignDevicesFragment_to_switchDevicesFragment
                    )
                )
            }

            1 -> {
                ea_2.M(
                    fragment,
                    ActionOnlyNavDirections(
                        R.id.action_assignDevicesFragment_to_switchDevicesFragment
                    )
                )
            }

            2 -> {
                // Null arguments and null navigation options are passed, so HomeFragment opens
                // with its defaults.
                fragment.findNavController().navigate(R.id.HomeFragment, null, null)
            }

            else -> {
                // Loading is shown before the submit is launched, so it is already visible while
                // the lambda runs.
                fragment.showProgress(null)
                val viewModel = fragment.viewModel
                // The view model is read once, and that same instance is handed to both the
                // launcher and SubmitParentalControlLambda.
                CoroutineUtils.launchInViewModel(viewModel, SubmitParentalControlLambda(viewModel))
            }
        }
    }
}
