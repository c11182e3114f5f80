package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks for the user's PIN before a router operation. Its answer goes to the activity's fragment
 * manager under the "confirmation" key: [PASSWORD_VALID_KEY] (whether the PIN was verified) and
 * [PASSWORD_CODE_KEY] (the operation's code it was opened with).
 *
 * Nothing in the app can verify a PIN, so no PIN is taken as valid: the answer is always "not
 * verified" and the operation it guards does not run.
 */
class PinConfirmationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pinField = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(MESSAGE_KEY))
            .setView(pinField)
            .setPositiveButton(android.R.string.ok) { _, _ -> sendResult(verify(pinField.text.toString())) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> sendResult(false) }
            .create()
    }

    /** No PIN verifier exists here: a PIN is never verified. */
    private fun verify(pin: String): Boolean = false

    private fun sendResult(valid: Boolean) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "confirmation",
            bundleOf(PASSWORD_VALID_KEY to valid, PASSWORD_CODE_KEY to requireArguments().getString(CODE_KEY))
        )
    }

    companion object {
        const val TAG = "PinConfirmationDialogFragment"
        private const val MESSAGE_KEY = "message"
        private const val CODE_KEY = "code"

        fun newInstance(message: String, code: String): PinConfirmationDialogFragment =
            PinConfirmationDialogFragment().apply { arguments = bundleOf(MESSAGE_KEY to message, CODE_KEY to code) }
    }
}
