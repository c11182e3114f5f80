/*
 * Applies view changes for the device-group create screen, chosen by kind. Kind 0 reads the photo
 * Uri from the create view model and switches the form between the photo preview and the colour
 * choice. Kind 1 maps a Boolean onto showProgress or hideProgress. Any other kind computes a
 * target from two anchor views and passes it to the refresh binding's scroll view.
 */
package app.parentalcontrols.ui

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment

import app.binding.DeviceGroupCreateBinding

/**
 * View updates of [DeviceGroupCreateFragment]: photo preview, progress state and scrolling.
 */
class DeviceGroupCreateUpdater(
    private val fragment: DeviceGroupCreateFragment,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = message as DeviceGroupCreateBinding
                val photoUri = fragment.getCreateViewModel().getPhotoUri()
                // With a photo, the pfp view goes to T and the palette, label and avatar go to z;
                // without one the calls are reversed, and the button reads add instead of edit.
                if (photoUri != null) {
                    fragment.setHasPhoto(true)
                    binding.getPhotoButton().setText(fragment.getString(R.string.edit_photo))
                    val imageView = binding.getPfpView().getBinding().getImageView() as AppCompatImageView
                    imageView.setImageURI(photoUri)
                    ea_2.T(binding.getPfpView())
                    ea_2.z(binding.getColorPalette())
                    ea_2.z(binding.getSelectAColorLabel())
                    ea_2.z(binding.getAvatarImageView())
                } else {
                    ea_2.T(binding.getColorPalette())
                    ea_2.T(binding.getSelectAColorLabel())
                    binding.getPhotoButton().setText(fragment.getString(R.string.add_photo))
                    ea_2.T(binding.getAvatarImageView())
                    ea_2.z(binding.getPfpView())
                }
            }
            1 -> {
                val isUploading = message as Boolean
                if (isUploading) {
                    fragment.showProgress(null)
                } else {
                    fragment.hideProgress()
                }
            }
            else -> {
                val binding = message as DeviceGroupCreateBinding
                val refreshBinding = fragment.getRefreshBinding()
                // The scroll view is looked up again after this null check, and nothing happens
                // when either lookup is null.
                if (refreshBinding?.getScrollView() != null) {
                    val scrollView = fragment.getRefreshBinding()?.getScrollView()
                    if (scrollView != null) {
                        val startY = binding.getTopAnchor().getBottom()
                        // The target is the top anchor's bottom plus the bottom anchor's height.
                        // With a bottom of 400 and a height of 300, endY is 700, and at scrollY
                        // 200 the call receives 500, an offset from the current position.
                        val endY = binding.getBottomAnchor().getHeight() + startY
                        scrollView.u(0 - scrollView.getScrollX(), endY - scrollView.getScrollY(), false)
                    }
                }
            }
        }
        return Unit
    }
}
