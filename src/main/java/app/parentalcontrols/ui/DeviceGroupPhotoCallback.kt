/*
 * Routes results from the device-group photo sheet and color palette back into
 * DeviceGroupCreateFragment and its view model. A single class serves three roles, chosen by pos:
 * 0 takes a selected palette position, 1 unwraps a ConsumableEvent of sheet actions, and any other
 * value handles one action. Actions report analytics, launch the camera or gallery launchers, or
 * clear the photo and restore the color UI. They write photoUri, photoRemoved and defaultColor,
 * which DeviceGroupClickListener and the save button logic read.
 */
package app.parentalcontrols.ui

import androidx.core.content.FileProvider
import app.dashboard.callbacks.ViewUpdateHandler
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.showBanner
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import app.binding.DeviceGroupCreateBinding
import app.home.SuccessBannerData
import app.constants2.AnalyticsTracker
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.text.HexFormat

class DeviceGroupPhotoCallback(
    val pos: Int,
    val binding: DeviceGroupCreateBinding,
    val fragment: DeviceGroupCreateFragment
) : Function1<Any?, Unit> {

    // 0: a color was picked, 1: a photo sheet event arrived, otherwise: a photo sheet action was chosen
    override fun invoke(value: Any?) {
        when (pos) {
            0 -> onColorSelected(value as Int)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as ConsumableEvent<PhotoUploadBottomSheetAction>
                // Consumes the event with a new instance at pos 2, so the unwrapped action goes to
                // onSheetAction with the same binding and fragment.
                event.consume(DeviceGroupPhotoCallback(2, binding, fragment))
            }
            else -> onSheetAction(value as PhotoUploadBottomSheetAction)
        }
    }

    /**
     * Clears the picked photo and rebinds through DeviceGroupViewCallback with 0. The fuller reset
     * of color and photo views runs only when args supplied an imageUrl, and the success banner is
     * shown in both cases.
     */
    private fun remove() {
        (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.RemovePhotoButton)
        fragment.viewModel.photoUri = null
        // Setting photoRemoved makes DeviceGroupClickListener stop treating args.imageUrl as a
        // current photo.
        fragment.photoRemoved = true
        fragment.binding(DeviceGroupViewCallback(fragment, 0))
        if (fragment.args.imageUrl != null) {
            // The fixed color and the add_photo label are set before updateOverlay runs, so it
            // redraws with the reset values.
            fragment.viewModel.defaultColor = "#AD23AD"
            ea_2.T(binding.colorPalette)
            ea_2.T(binding.selectAColorLabel)
            binding.addPhotoText.text = fragment.getString(R.string.add_photo)
            ea_2.T(binding.avatarImageView)
            ea_2.z(binding.pfpView)
            fragment.updateOverlay(binding)
        }
        // The banner is built from string resources and anchored in the binding's banner
        // container, whatever the earlier branch did.
        val root = binding.bannerContainer.root
        val title = fragment.getString(R.string.device_group_photo_success_title)
        val description = fragment.getString(R.string.device_group_photo_success_desc)
        fragment.showBanner(root, SuccessBannerData(title, description, 4), true, true)
    }

    private fun onSheetAction(sheetActions: PhotoUploadBottomSheetAction) {
        when (sheetActions) {
            PhotoUploadBottomSheetActions.TakePhoto -> {
                (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.TakeAPhotoButton)
                // The file name is the current time in milliseconds inside the view model's
                // cacheDir. Each capture therefore gets its own file unless two happen in the same
                // millisecond.
                val contentUri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.pelvatix.homeapp.provider",
                    File(fragment.viewModel.cacheDir, System.currentTimeMillis().toString())
                )
                // The URI is stored on the fragment before it is handed to the camera launcher.
                fragment.photoUri = contentUri
                fragment.photoCameraSelectionResults.launch(contentUri)
            }
            PhotoUploadBottomSheetActions.ChooseFromLibrary -> {
                (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.ChooseFromLibraryButton)
                // The gallery launcher is started with the value returned by j_2.d().
                fragment.photoGallerySelectionResults.launch(j_2.d())
            }
            PhotoUploadBottomSheetActions.RemovePhoto -> remove()
            // Cancel and both remove-dialog choices only report a click. No photo or color state
            // changes in these branches.
            PhotoUploadBottomSheetActions.Cancel -> (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.CancelButton)
            PhotoUploadBottomSheetActions.RemovePhotoCancel -> (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.CancelRemovePhotoButton)
            PhotoUploadBottomSheetActions.RemovePhotoConfirm -> (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.ConfirmRemovePhotoButton)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Example: a selectedColor of 0xFF112233 gives "FF112233" in upper case, substring(2) keeps
     * "112233", and defaultColor becomes "#112233".
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun onColorSelected(position: Int) {
        // Drop the alpha byte of the selected ARGB color
        fragment.viewModel.defaultColor = "#" + binding.colorPalette.selectedColor.toHexString(HexFormat.UpperCase).substring(2)
        // The palette position is passed on to ViewUpdateHandler together with 4.
        fragment.binding(ViewUpdateHandler(fragment, position, 4))
        // The save button is touched only outside edit mode, and only when saveToggleEnabled is
        // set or groupName equals groupId. It is then enabled if the color differs from
        // initialColor or the name differs from groupId. For example, initialColor "#112233" and a
        // new "#445566" enable it.
        if ((fragment.saveToggleEnabled || fragment.viewModel.groupName == fragment.viewModel.groupId) && !fragment.isEditMode()) {
            binding.saveButton.isEnabled = fragment.isEditMode() ||
                    fragment.viewModel.initialColor != fragment.viewModel.defaultColor ||
                    fragment.viewModel.groupName != fragment.viewModel.groupId
        }
    }
}
