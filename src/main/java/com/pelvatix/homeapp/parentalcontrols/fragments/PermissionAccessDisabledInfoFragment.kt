/*
 * Shows a bottom sheet saying that an access permission is disabled. A navigation flag chooses
 * between the camera strings and the library strings for the heading and body. The sheet then sets
 * two click listeners, each holding this fragment and an index.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.parentalcontrols.ui.PermissionInfoClickListener
import app.parentalcontrols.ui.PhotoUploadOptionsFragmentArgs
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.viewBinding
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.databinding.BottomSheetPermissionAccessDisabledBinding

class PermissionAccessDisabledInfoFragment : RoundedBottomSheetDialogFragment() {

    /**
     * The arguments are read as PhotoUploadOptionsFragmentArgs. Only removeEnabled is used, and it
     * decides which text set is shown.
     */
    private val viewModelDelegate: PhotoUploadOptionsFragmentArgs by navArgs()
    private val binding by viewBinding(BottomSheetPermissionAccessDisabledBinding::bind)

    override fun getLayoutId(): Int = R.layout.bottom_sheet_permission_access_disabled

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding yields null, the sheet sets neither the texts nor the listeners and keeps
        // whatever the layout defines.
        binding?.let { binding3 ->

            // --- START: DYNAMIC TEXT SETTING ---
            val isCameraPermission = viewModelDelegate.removeEnabled

            // removeEnabled true selects the camera heading and body, and false selects the
            // library ones. In both cases thirdTextView gets the heading and secondTextView gets
            // the body.
            if (isCameraPermission){
                binding3.thirdTextView.text =
                    getString(R.string.camera_permission_access_disabled_heading)
                binding3.secondTextView.text =
                    getString(R.string.camera_permission_access_disabled_body)
            } else{
                binding3.thirdTextView.text =
                    getString(R.string.library_permission_access_disabled_heading)
                binding3.secondTextView.text =
                    getString(R.string.library_permission_access_disabled_body)
            }
            // --- END: DYNAMIC TEXT SETTING ---

            binding3.firstTextView.setOnClickListener(
                PermissionInfoClickListener(this@PermissionAccessDisabledInfoFragment, 0)
            )

            // firstTextView gets index 0 and primaryButton gets index 1. Both listeners hold this
            // fragment.
            binding3.primaryButton.setOnClickListener(PermissionInfoClickListener(this@PermissionAccessDisabledInfoFragment,
                1))
        }
    }
}
