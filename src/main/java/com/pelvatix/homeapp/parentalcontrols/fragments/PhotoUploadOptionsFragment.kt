package com.pelvatix.homeapp.parentalcontrols.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.navOptions
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.databinding.BottomSheetDeviceGroupImageBinding
import app.parentalcontrols.ui.PhotoUploadBottomSheetAction
import app.parentalcontrols.ui.PhotoUploadBottomSheetActions
import app.parentalcontrols.ui.PhotoUploadOptionsFragmentArgs
import app.parentalcontrol2.DeviceListViewModel

class PhotoUploadOptionsFragment : RoundedBottomSheetDialogFragment() {
    override fun getLayoutId() = R.layout.bottom_sheet_device_group_image
    private val binding: BottomSheetDeviceGroupImageBinding? by w9_2.k(this) { BottomSheetDeviceGroupImageBinding.bind(requireView()) }
    private val args: PhotoUploadOptionsFragmentArgs by navArgs()
    val viewModel: DeviceListViewModel by navGraphViewModels(R.id.nav_parental_controls)
    private var optionSelected = false
    private var photoSelected = false
    // Whether a refused camera permission closes the sheet with negativeValue as its choice
    var isNegative = false
    var negativeValue: PhotoUploadBottomSheetAction = PhotoUploadBottomSheetActions.Cancel
    /**
     * A null uri means the picker was cancelled: the photo is left unchanged and this sheet stays
     * open.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if(uri!=null) {
            viewModel.photoUri = uri
            // The uri is stored under "uri" in the back stack entry below this sheet before this
            // sheet is popped. That entry is only the previous one while this sheet is still on
            // the stack, so this must come before the pop.
            findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("uri", uri)
            findNavController().popBackStack(R.id.photo_upload_options_fragment, true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            cameraOption.setOnClickListener {
                // launchSingleTop stops a second camera screen from being stacked on top. popUpTo
                // removes everything above edit_device_group_fragment, including this sheet, but
                // keeps that fragment itself.
                findNavController().navigate(R.id.action_photo_upload_options_fragment_to_camera_module_fragment,
                    null,
                    navOptions {
                        launchSingleTop = true
                        popUpTo(R.id.edit_device_group_fragment) {
                            // Nothing popped here is saved, so returning later starts those
                            // screens fresh.
                            saveState = false
                        }
                    })
            }
            libraryOption.setOnClickListener {
                resultLauncher.launch("image/*")
            }
            // The remove option is only offered when the navigation arguments allow it
            if(args.removeEnabled){
                ea_2.T(removeOption)
                removeOption.setOnClickListener {
                    // Setting null clears the group photo in the shared view model.
                    viewModel.photoUri = null
                    dismiss()
                }
            }
            cancelTextview.setOnClickListener {
                dismiss()
            }


        }


    }
}
