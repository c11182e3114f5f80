/*
 * Handles clicks on the photo upload options sheet. Most options send an action to the fragment's
 * action handler and dismiss at once, while camera without permission starts a permission request
 * instead.
 */
package app.parentalcontrols.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.common.FragmentActionLambda
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment

// option: 0 cancel, 1 camera, 2 library, anything else remove
class PhotoUploadOptionsClickListener(
    private val fragment: PhotoUploadOptionsFragment,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (option) {

            1 -> {
                // Both flags are raised before the permission check and are lowered again only by
                // the cancel option in this listener.
                fragment.isCameraRequested = true
                fragment.isCameraPending = true
                val hasPermission =
                    ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED

                if (hasPermission) {
                    fragment.getActionHandler().handleAction(PhotoUploadBottomSheetActions.CAMERA)
                    fragment.dismissNow()
                } else {

                    // Without the permission, the sheet stays open and this listener sends no
                    // camera action.
                    fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            2 -> {
                // Mode 1 makes the binder dismiss the sheet and set the LIBRARY upload state when
                // it is run.
                val libraryAction = PhotoUploadViewBinder(fragment, 1)
                i9_2.p(fragment, false, FragmentActionLambda(7, fragment, libraryAction))
            }

            0 -> {
                fragment.isCameraRequested = false
                fragment.isCameraPending = false
                fragment.getActionHandler().handleAction(PhotoUploadBottomSheetActions.CANCEL)
                fragment.dismissNow()
            }

            else -> {
                // Any option other than 0, 1 or 2 is treated as remove.
                fragment.getActionHandler().handleAction(PhotoUploadBottomSheetActions.REMOVE)
                fragment.dismissNow()
            }
        }
    }
}
