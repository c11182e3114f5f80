/*
 * Shows a full-screen dialog for renaming one device's home nickname. The device arrives as a JSON
 * string in the navigation arguments: showDialog writes it and onViewCreated decodes it. The
 * editor is prefilled with the device's nickname, and the save button follows isNameValid as the
 * user types. Saving passes a copy of the device with the new nickname to the shared
 * MultiAddressViewModel. The dialog closes when that view model emits devices, and it re-enables
 * save on an error event; the cancel and close buttons pop the navigation back stack without
 * saving.
 */
package com.pelvatix.homeapp.app.appstart.multiaddress

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.gms.internal.mlkit_vision_barcode.e2_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.homeapp.databinding.EditHomeNameBinding
import app.json.JsonCodec
import app.logging.Logger2
import app.devices3.MultiAddressHomeNameUpdateDialogFragmentArgs
import app.devices3.MultiAddressViewModel

class MultiAddressHomeNameUpdateDialogFragment : DialogFragment() {

    // Logger for debugging
    private val logger = Logger2("MultiAddressHomeNameUpdateDialogFragment")
    /**
     * Scoped to the nav_app graph, so this is the same MultiAddressViewModel instance the address
     * list screens use.
     */
    private val homeNameViewModel: MultiAddressViewModel by navGraphViewModels(R.id.nav_app)

    // Get arguments passed in to this fragment
    private val args by navArgs<MultiAddressHomeNameUpdateDialogFragmentArgs>()

    // Device deserialized from the fragment arguments
    var device: Device? = null

    /**
     * Lazy, so it captures the nickname on first read. That read happens after device is decoded
     * in onViewCreated, and later saves that replace device do not change it.
     */
    val defaultHomeName by lazy {
        device?.nickName
    }

    // View binding for this dialog
    val binding: EditHomeNameBinding? by w9_2.k(this) { EditHomeNameBinding.inflate(layoutInflater) }

    // Checks if the user-entered home name is valid
    fun isNameValid(): Boolean {
        val text = binding?.edtHomeName?.text
        // Length must be 1 to 30 and the text must not be only whitespace. "   " has length 3 but
        // is blank, so it fails, and a 31-character name fails the range.
        return text != null && text.length in 1..30 && text.isNotBlank()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding?.root ?: ea_2.s(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before defaultHomeName is first read below, or the lazy value would be cached
        // as null.
        device = JsonCodec.Default.decodeFromString(Device.serializer(), args.device)

        // Without a binding nothing below is wired: no observers, no prefill and no listeners.
        val homeNameBinding = binding ?: return

        // Handle the VM's events
        homeNameViewModel.devices.observe(viewLifecycleOwner) {
            // Every emission of devices closes the dialog, whatever the emitted value contains.
            dismiss()
        }

        homeNameViewModel.errorEvents.observe(viewLifecycleOwner) {
            // Lets the user press save again after the view model reports an error.
            binding?.saveButton?.isEnabled = true
        }

        // Stretches the dialog window to fill the screen with a white background.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // If the current home name exists, set it as the EditText default
        device?.let {
            // The text is set before the TextWatcher is added, so this prefill does not run
            // isNameValid. The save button keeps its layout state until the first edit.
            homeNameBinding.edtHomeName.setText(defaultHomeName)
        }

        // Validate the home name as the user types
        homeNameBinding.edtHomeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding?.saveButton?.isEnabled = isNameValid()
            }
        })

        // Save button
        homeNameBinding.saveButton.setOnClickListener {
            // Only nickName changes, and copy keeps the other Device fields. The text is not
            // trimmed, so surrounding spaces are saved as typed.
            device = device?.copy(nickName = homeNameBinding.edtHomeName.text.toString())
            device?.let { dev -> homeNameViewModel.updateDevice(dev) }
        }

        // Cancel/close button
        homeNameBinding.cancelButton.setOnClickListener {
            // Leaves without calling updateDevice, so the edit is discarded.
            findNavController().popBackStack()
        }

        homeNameBinding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        e2_2.a(requireActivity(), viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {
        /**
         * Opens the home name editor for [device] over [host]. The editor starts from the device's
         * nickname; [homeName] is the name the card showed when it was tapped.
         */
        @JvmStatic
        fun showDialog(host: androidx.fragment.app.Fragment, homeName: String, device: Device) {
            // The device is encoded with the same serializer onViewCreated decodes with. The
            // dialog is shown in host's child fragment manager under a fixed tag.
            MultiAddressHomeNameUpdateDialogFragment().apply {
                arguments = MultiAddressHomeNameUpdateDialogFragmentArgs(
                    JsonCodec.Default.encodeToString(Device.serializer(), device)
                ).toBundle()
            }.show(host.childFragmentManager, "MultiAddressHomeNameUpdateDialogFragment")
        }
    }
}
