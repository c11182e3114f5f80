package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import androidx.fragment.app.Fragment

/** Whether the PIN was verified, in the answer of [PinConfirmationDialogFragment]. */
const val PASSWORD_VALID_KEY = "passwordValid"

/** The code of the operation the PIN confirmation was opened for, in its answer. */
const val PASSWORD_CODE_KEY = "passwordCode"

/** Opens the PIN confirmation with [message] for the operation [code] (see [PinConfirmationDialogFragment]). */
fun Fragment.pinConfirmationDialog(message: String, code: String) {
    PinConfirmationDialogFragment.newInstance(message, code)
        .show(requireActivity().supportFragmentManager, PinConfirmationDialogFragment.TAG)
}

/** Runs [block] unless a PIN confirmation is still waiting for its answer. */
fun Fragment.checkPendingPublicKeyResult(block: () -> Unit) {
    if (requireActivity().supportFragmentManager.findFragmentByTag(PinConfirmationDialogFragment.TAG) == null) {
        block()
    }
}
