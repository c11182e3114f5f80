/*
 * Sets up the unrecoverable-error screen as a callback whose argument type depends on caseIndex.
 * Case 0 configures the primary button from the binding and then queues case 1 through
 * withBinding, so one entry point sets up both buttons. Case 1 configures the sign-out button. Any
 * other value fills in an AlertDialog.Builder for the sign-out confirmation.
 */
package app.dashboard.callbacks

import androidx.core.view.ViewCompat
import androidx.compose.ui.platform.t_2
import app.binding.UnrecoverableErrorBinding
import app.dialogs.DialogClickListener
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.UnrecoverableErrorFragment
import androidx.appcompat.app.AlertDialog.Builder as n_2

/**
 * Case 0 sets up the primary button, case 1 the sign-out button,
 * any other value configures the sign-out confirmation dialog.
 */
class UnrecoverableErrorLambda(
    private val fragment: UnrecoverableErrorFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if anything but the binding is passed, so
                // caseIndex must match the argument's type.
                val it = p1 as UnrecoverableErrorBinding
                val primaryButton = it.btnAction
                val message = primaryButton.text.toString()
                ViewCompat.setAccessibilityDelegate(primaryButton, t_2(false, message, null))
                primaryButton.setOnClickListener(UnrecoverableErrorClickListener(fragment, 0))
                fragment.withBinding(UnrecoverableErrorLambda(fragment, 1))
            }
            1 -> {
                val it = p1 as UnrecoverableErrorBinding
                val secondaryButton = it.btnSignOut
                val message = secondaryButton.text.toString()
                ViewCompat.setAccessibilityDelegate(secondaryButton, t_2(false, message, null))
                secondaryButton.setOnClickListener(UnrecoverableErrorClickListener(fragment, 1))
                val signOutButton = it.btnSignOut
                ea_2.T(signOutButton)
            }
            else -> {
                val it = p1 as n_2
                it.setTitle(R.string.sign_out)
                it.setMessage(R.string.sign_out_confirmation_message)
                // With cancelable false, back press and outside touches cannot close the dialog,
                // so only its buttons can.
                it.setCancelable(false)
                // Confirming hands off to DialogClickListener in mode 5 with this fragment.
                it.setPositiveButton(R.string.sign_out, DialogClickListener(5, fragment))
                // The cancel button only closes the dialog, as AlertDialog does for any button.
                it.setNegativeButton(R.string.cancel, null)
            }
        }
    }
}
