/*
 * Routes results for the device-group create screen by kind: kind 0 takes a picked photo Uri, kind
 * 1 takes a crop activity result, and any other kind takes a Boolean. Kind 0 and the other kind
 * both end in handlePhotoUri; the other kind uses the fragment's pending Uri, and only when the
 * Boolean is true. Kind 1 checks the cropped file, shows a success or failure banner, stores the
 * Uri in the create view model and refreshes the preview through DeviceGroupCreateUpdater kind 0.
 * Each branch casts the message with as, so a message of the wrong type for the kind throws.
 */
package app.parentalcontrols.ui

import android.net.Uri

import androidx.activity.result.ActivityResult

import app.home.FailedBannerData
import app.home.SuccessBannerData

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment
import com.yalantis.ucrop.UCrop

import app.binding.DeviceGroupCreateBinding
import app.holder.FileUriResolver
import app.result.DeviceDetailsListener

/**
 * Result callbacks of [DeviceGroupCreateFragment]: picked photo, cropped photo and camera capture.
 */
class DeviceGroupCreateCallbacks(
    private val fragment: DeviceGroupCreateFragment,
    private val kind: Int
) : DeviceDetailsListener {
    override fun onResult(message: Any?) {
        when (kind) {
            0 -> {
                // A null Uri is ignored and no banner is shown.
                val uri = message as Uri?
                if (uri != null) {
                    fragment.handlePhotoUri(uri)
                }
            }
            1 -> {
                val res: ActivityResult = message as ActivityResult
                // When withBinding(null) yields no binding, the whole crop result is dropped and
                // no banner is shown.
                val binding: DeviceGroupCreateBinding? = fragment.withBinding(null) as DeviceGroupCreateBinding?
                if (binding != null) {
                    val data = res.getData()
                    // A result with no data Intent also ends with no banner, unlike a missing
                    // UCrop output below, which shows the failure banner.
                    if (data != null) {
                        val uri: Uri? = UCrop.getOutput(data)
                        val banner = binding.getBanner()
                        if (uri != null) {
                            // The size is reduced by integer division, so 16,000,000 bytes gives
                            // 15 and passes; rejection starts at 16 × 1024 × 1024 = 16,777,216
                            // bytes.
                            val sizeBytes = FileUriResolver.resolveFile(uri).length()
                            // Cropped photos above 15 MB are rejected
                            if (sizeBytes / 1024 / 1024 > 15L) {
                                // resolveFile is called again here to get the file that is deleted
                                // before the failure banner appears.
                                FileUriResolver.resolveFile(uri).delete()
                                fragment.showBanner(
                                    banner.getRootLayout(),
                                    FailedBannerData(
                                        12,
                                        null,
                                        fragment.getString(R.string.device_group_photo_failure_title),
                                        fragment.getString(R.string.device_group_photo_failure_desc)
                                    ),
                                    true,
                                    true
                                )
                            } else {
                                fragment.showBanner(
                                    banner.getRootLayout(),
                                    SuccessBannerData(
                                        fragment.getString(R.string.device_group_photo_success_title),
                                        fragment.getString(R.string.device_group_photo_success_desc),
                                        4
                                    ),
                                    true,
                                    true
                                )
                                // The Uri must be stored before the updater below runs, because
                                // DeviceGroupCreateUpdater kind 0 reads getPhotoUri from this view
                                // model to choose between the photo preview and the colour
                                // palette.
                                val vm = fragment.getCreateViewModel()
                                vm.setPhotoUri(uri)
                                fragment.withBinding(
                                    DeviceGroupCreateUpdater(fragment, 0)
                                )
                                fragment.bindPhotoPreview(binding)
                            }
                        } else {
                            fragment.showBanner(
                                banner.getRootLayout(),
                                FailedBannerData(
                                    12,
                                    null,
                                    fragment.getString(R.string.device_group_photo_failure_title),
                                    fragment.getString(R.string.device_group_photo_failure_desc)
                                ),
                                true,
                                true
                            )
                        }
                    }
                }
            }
            else -> {
                val cancelled = message as Boolean
                if (cancelled) {
                    val uri = fragment.getPendingPhotoUri()
                    if (uri != null) {
                        fragment.handlePhotoUri(uri)
                    }
                }
            }
        }
    }
}
