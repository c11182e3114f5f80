package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** A dialog with a title, a message and an OK button (the settings screens' tooltips). */
class SettingsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(TITLE_KEY))
            .setMessage(requireArguments().getString(MESSAGE_KEY))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /** Shows the dialog over [fragment] unless one of these dialogs is already shown there. */
    fun showWithDismissCheck(fragment: Fragment) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG)
        }
    }

    companion object {
        const val TAG = "SettingsDialogFragment"
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"

        fun newInstance(title: String, message: String): SettingsDialogFragment =
            SettingsDialogFragment().apply { arguments = bundleOf(TITLE_KEY to title, MESSAGE_KEY to message) }
    }
}
